/*
 * Exposes the BunchDb database through extension members on its KClass, so callers write
 * BunchDb::class.Schema and BunchDb::class.newInstance(...) instead of reaching the internal
 * BunchDbImpl. Schema gives a SqlDriver the object that describes the tables, and newInstance
 * builds the database object over a driver plus one column adapter per table. Both simply forward
 * to BunchDbImpl, one to its Schema and one to its constructor, and add no logic of their own.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.db.SqlDriver

import kotlin.reflect.KClass

import live.bunch.storage.db.Blur_status
import live.bunch.storage.db.Dismissed_contact_recommendation
import live.bunch.storage.db.BunchDb
import live.bunch.storage.db.Feature_discovery
import live.bunch.storage.db.Friend
import live.bunch.storage.db.Game_local_metadata
import live.bunch.storage.db.Media_settings
import live.bunch.storage.db.`Notification_metadata$Adapter`
import live.bunch.storage.db.Party_details
import live.bunch.storage.db.Party_details_game_activity
import live.bunch.storage.db.Party_details_participant
import live.bunch.storage.db.Party_details_photobooth_activity
import live.bunch.storage.db.Party_details_youtube_activity
import live.bunch.storage.db.Pending_party_exit
import live.bunch.storage.db.Pending_party_exit_participants
import live.bunch.storage.db.Pending_party_exit_played_games
import live.bunch.storage.db.Pending_space_exit
import live.bunch.storage.db.Recently_joined_club
import live.bunch.storage.db.Recently_joined_space
import live.bunch.storage.db.Relationship_details
import live.bunch.storage.db.Sent_contact_invitation
import live.bunch.storage.db.Suggested_friend_item
import live.bunch.storage.db.Suggested_friends_meta
import live.bunch.storage.db.Terms_of_use
import live.bunch.storage.db.User_profile

/**
 * Returns the same BunchDbImpl.Schema on every access; as a SqlDriver.Schema it supplies the
 * version number and the create and migrate steps that a driver runs to set up or upgrade the
 * tables.
 */
public val KClass<BunchDb>.Schema: SqlDriver.Schema
  get() = BunchDbImpl.Schema

/**
 * Takes the driver and 24 adapters, one per table, and passes them to the BunchDbImpl constructor
 * by position, so this argument order has to match that constructor's parameter order. The built
 * object reads these adapters when it binds and reads columns; for example, BlurStatusQueriesImpl
 * uses blur_statusAdapter to encode ids, statuses and times. The notification_metadata adapter's
 * type name contains a dollar sign, so Kotlin needs it in backticks.
 */
public fun KClass<BunchDb>.newInstance(
  driver: SqlDriver,
  blur_statusAdapter: Blur_status.Adapter,
  dismissed_contact_recommendationAdapter: Dismissed_contact_recommendation.Adapter,
  feature_discoveryAdapter: Feature_discovery.Adapter,
  friendAdapter: Friend.Adapter,
  game_local_metadataAdapter: Game_local_metadata.Adapter,
  media_settingsAdapter: Media_settings.Adapter,
  notification_metadataAdapter: `Notification_metadata$Adapter`,
  party_detailsAdapter: Party_details.Adapter,
  party_details_game_activityAdapter: Party_details_game_activity.Adapter,
  party_details_participantAdapter: Party_details_participant.Adapter,
  party_details_photobooth_activityAdapter: Party_details_photobooth_activity.Adapter,
  party_details_youtube_activityAdapter: Party_details_youtube_activity.Adapter,
  pending_party_exitAdapter: Pending_party_exit.Adapter,
  pending_party_exit_participantsAdapter: Pending_party_exit_participants.Adapter,
  pending_party_exit_played_gamesAdapter: Pending_party_exit_played_games.Adapter,
  pending_space_exitAdapter: Pending_space_exit.Adapter,
  recently_joined_clubAdapter: Recently_joined_club.Adapter,
  recently_joined_spaceAdapter: Recently_joined_space.Adapter,
  relationship_detailsAdapter: Relationship_details.Adapter,
  sent_contact_invitationAdapter: Sent_contact_invitation.Adapter,
  suggested_friend_itemAdapter: Suggested_friend_item.Adapter,
  suggested_friends_metaAdapter: Suggested_friends_meta.Adapter,
  terms_of_useAdapter: Terms_of_use.Adapter,
  user_profileAdapter: User_profile.Adapter,
): BunchDb = BunchDbImpl(driver, blur_statusAdapter, dismissed_contact_recommendationAdapter,
    feature_discoveryAdapter, friendAdapter, game_local_metadataAdapter, media_settingsAdapter,
    notification_metadataAdapter, party_detailsAdapter, party_details_game_activityAdapter,
    party_details_participantAdapter, party_details_photobooth_activityAdapter,
    party_details_youtube_activityAdapter, pending_party_exitAdapter,
    pending_party_exit_participantsAdapter, pending_party_exit_played_gamesAdapter,
    pending_space_exitAdapter, recently_joined_clubAdapter, recently_joined_spaceAdapter,
    relationship_detailsAdapter, sent_contact_invitationAdapter, suggested_friend_itemAdapter,
    suggested_friends_metaAdapter, terms_of_useAdapter, user_profileAdapter)
