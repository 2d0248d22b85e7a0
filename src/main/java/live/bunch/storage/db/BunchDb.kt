/*
 * Database entry point that gathers the query objects for each table area, from blur status and
 * changelog through parties, spaces, friends and user profiles. Callers create it through the
 * companion invoke, which takes an SqlDriver plus one Adapter object for each listed table. Schema
 * is the SqlDriver.Schema used to create or migrate these tables on a driver. Storage classes
 * reach the query groups as properties.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

import live.bunch.storage.db.storage.Schema
import live.bunch.storage.db.storage.newInstance

/**
 * Extending Transacter lets callers group calls on several query properties into one transaction.
 */
interface BunchDb : Transacter {
  val blurStatusQueries: BlurStatusQueries

  val changelogQueries: ChangelogQueries

  val contactRecommendationsQueries: ContactRecommendationsQueries

  val developmentModeQueries: DevelopmentModeQueries

  val featureDiscoveryQueries: FeatureDiscoveryQueries

  val friendsListQueries: FriendsListQueries

  val gameLocalMetadataQueries: GameLocalMetadataQueries

  val grantedPermissionQueries: GrantedPermissionQueries

  val mediaSettingsQueries: MediaSettingsQueries

  val notificationMetadataQueries: NotificationMetadataQueries

  val partyDetailsQueries: PartyDetailsQueries

  val pendingPartyExitQueries: PendingPartyExitQueries

  val pendingSpaceExitQueries: PendingSpaceExitQueries

  val recentlyJoinedClubQueries: RecentlyJoinedClubQueries

  val recentlyJoinedSpaceQueries: RecentlyJoinedSpaceQueries

  val relationshipDetailsQueries: RelationshipDetailsQueries

  val settingsQueries: SettingsQueries

  val suggestedFriendQueries: SuggestedFriendQueries

  val termsOfUseQueries: TermsOfUseQueries

  val userProfileQueries: UserProfileQueries

  /**
   * Companion members are called on the interface name, as BunchDb.Schema and BunchDb(driver,
   * ...).
   */
  companion object {
    /**
     * Built from the class through its Schema extension, so it follows the tables this database declares.
     */
    val Schema: SqlDriver.Schema
      get() = BunchDb::class.Schema

    /**
     * Lets callers write BunchDb(driver, adapters...) as if calling a constructor, while the
     * instance comes from newInstance on the class. Every argument is passed by position in the
     * order declared here, from the blur status adapter right after the driver to the user profile
     * adapter last. Adding, removing or reordering a parameter therefore has to be matched in the
     * newInstance call below.
     */
    operator fun invoke(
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
    ): BunchDb = BunchDb::class.newInstance(
      driver,
      blur_statusAdapter,
      dismissed_contact_recommendationAdapter,
      feature_discoveryAdapter,
      friendAdapter,
      game_local_metadataAdapter,
      media_settingsAdapter,
      notification_metadataAdapter,
      party_detailsAdapter,
      party_details_game_activityAdapter,
      party_details_participantAdapter,
      party_details_photobooth_activityAdapter,
      party_details_youtube_activityAdapter,
      pending_party_exitAdapter,
      pending_party_exit_participantsAdapter,
      pending_party_exit_played_gamesAdapter,
      pending_space_exitAdapter,
      recently_joined_clubAdapter,
      recently_joined_spaceAdapter,
      relationship_detailsAdapter,
      sent_contact_invitationAdapter,
      suggested_friend_itemAdapter,
      suggested_friends_metaAdapter,
      terms_of_useAdapter,
      user_profileAdapter,
    )
  }
}
