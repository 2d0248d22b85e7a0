/*
 * Builds the BunchDb database from a platform-supplied SQL driver and registers the column
 * adapters that turn the app's model types into SQLite primitives and back. Each adapter is a
 * ColumnAdapter that maps a wrapper type to its raw String or Long, or an enum to its constant
 * name. One instance of each adapter is reused for every column of that type across all tables.
 * The generated per-table Adapter objects take these by column name, so rows decode into model
 * types on read and encode back on write. DriverFactory is the only platform hook, and
 * createDatabase asks it for a driver once per call.
 */
package live.bunch.storage

import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.db.SqlDriver
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.CameraType
import live.bunch.model.Contact
import live.bunch.model.FeatureToken
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.GameStatus
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.block.BlurStatus
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpaceType
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.storage.db.Blur_status
import live.bunch.storage.db.BunchDb
import live.bunch.storage.db.Dismissed_contact_recommendation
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
 * Supplies the SqlDriver handed to BunchDb; the implementation decides where the database actually
 * lives on the platform.
 */
interface DriverFactory {
    fun createDriver(): SqlDriver
}

/**
 * Each call creates a new driver and a new BunchDb and reuses neither. DbAccess calls it lazily
 * the first time its db property is read.
 */
fun createDatabase(driverFactory: DriverFactory): BunchDb {
    // Times are stored as epoch milliseconds in Long columns: a Timestamp with epochMs 1500 is
    // written as 1500, and reading 1500 yields Timestamp(1500). This one instance serves every
    // time column below.
    val timestampAdapter = object : ColumnAdapter<Timestamp, Long> {
        override fun decode(databaseValue: Long) = Timestamp(databaseValue)
        override fun encode(value: Timestamp) = value.epochMs
    }
    // Identifier wrappers store their rawValue string unchanged, so decoding rebuilds a wrapper
    // from the exact stored string. No check happens here, so any validation is whatever the
    // wrapper's constructor does on read.
    val accountIdAdapter = object : ColumnAdapter<AccountId, String> {
        override fun decode(databaseValue: String) = AccountId(databaseValue)
        override fun encode(value: AccountId) = value.rawValue
    }
    val partyIdAdapter = object : ColumnAdapter<PartyId, String> {
        override fun decode(databaseValue: String) = PartyId(databaseValue)
        override fun encode(value: PartyId) = value.rawValue
    }
    // The adapter targets the ShareCode.PartyCode subtype rather than ShareCode itself, so only
    // party codes can go into that column.
    val partyCodeAdapter = object : ColumnAdapter<ShareCode.PartyCode, String> {
        override fun decode(databaseValue: String) = ShareCode.PartyCode(databaseValue)
        override fun encode(value: ShareCode.PartyCode) = value.rawValue
    }
    val gameKeyAdapter = object : ColumnAdapter<GameKey, String> {
        override fun decode(databaseValue: String) = GameKey(databaseValue)
        override fun encode(value: GameKey) = value.rawValue
    }
    val gameSessionIdAdapter = object : ColumnAdapter<GameSessionId, String> {
        override fun decode(databaseValue: String) = GameSessionId(databaseValue)
        override fun encode(value: GameSessionId) = value.rawValue
    }
    val rtcUserIdAdapter = object : ColumnAdapter<RtcUserId, String> {
        // Decoding always yields the Agora variant, whatever the stored string holds.
        override fun decode(databaseValue: String) = RtcUserId.Agora(databaseValue)
        // The cast means writing any RtcUserId that is not RtcUserId.Agora throws
        // ClassCastException at encode time.
        override fun encode(value: RtcUserId) = (value as RtcUserId.Agora).rawValue
    }
    val partyStatusAdapter = object : ColumnAdapter<PartyStatus, String> {
        // Enums are stored by constant name. valueOf throws IllegalArgumentException for a stored
        // name with no matching constant, so renaming or removing a constant makes existing rows
        // unreadable.
        override fun decode(databaseValue: String) = PartyStatus.valueOf(databaseValue)
        override fun encode(value: PartyStatus) = value.name
    }
    val partyTypeAdapter = object : ColumnAdapter<PartyType, String> {
        override fun decode(databaseValue: String) = PartyType.valueOf(databaseValue)
        override fun encode(value: PartyType) = value.name
    }
    val gameStatusAdapter = object : ColumnAdapter<GameStatus, String> {
        override fun decode(databaseValue: String) = GameStatus.valueOf(databaseValue)
        override fun encode(value: GameStatus) = value.name
    }
    val accountTypeAdapter = object : ColumnAdapter<AccountType, String> {
        override fun decode(databaseValue: String) = AccountType.valueOf(databaseValue)
        override fun encode(value: AccountType) = value.name
    }
    // SpaceName, SpaceId and SpaceInstanceId are separate string wrappers, and separate adapters
    // let each generated column keep its own type.
    val spaceNameAdapter = object : ColumnAdapter<SpaceName, String> {
        override fun decode(databaseValue: String) = SpaceName(databaseValue)
        override fun encode(value: SpaceName) = value.rawValue
    }
    val spaceIdAdapter = object : ColumnAdapter<SpaceId, String> {
        override fun decode(databaseValue: String) = SpaceId(databaseValue)
        override fun encode(value: SpaceId) = value.rawValue
    }
    val spaceInstanceIdAdapter = object : ColumnAdapter<SpaceInstanceId, String> {
        override fun decode(databaseValue: String) = SpaceInstanceId(databaseValue)
        override fun encode(value: SpaceInstanceId) = value.rawValue
    }
    val spaceTypeAdapter = object : ColumnAdapter<SpaceType, String> {
        // Uses the same name-based storage as the other enum adapters, so an unknown stored name
        // fails in valueOf when a row is read.
        override fun decode(databaseValue: String) = SpaceType.valueOf(databaseValue)
        override fun encode(value: SpaceType) = value.name
    }
    val partyModeAdapter = object : ColumnAdapter<PartyMode, String> {
        override fun decode(databaseValue: String) = PartyMode.valueOf(databaseValue)
        override fun encode(value: PartyMode) = value.name
    }
    val assetIdAdapter = object : ColumnAdapter<AssetId, String> {
        override fun decode(databaseValue: String) = AssetId(databaseValue)
        override fun encode(value: AssetId) = value.rawValue
    }
    val cameraTypeAdapter = object : ColumnAdapter<CameraType, String> {
        override fun decode(databaseValue: String) = CameraType.valueOf(databaseValue)
        override fun encode(value: CameraType) = value.name
    }
    val youTubeVideoIdAdapter = object : ColumnAdapter<YouTubeVideoId, String> {
        override fun decode(databaseValue: String) = YouTubeVideoId(databaseValue)
        override fun encode(value: YouTubeVideoId) = value.rawValue
    }
    // Encoding writes URL.path and decoding passes the stored string back to the URL constructor.
    // A value survives the round trip only as far as path holds the whole string the constructor
    // received.
    val urlAdapter = object : ColumnAdapter<URL, String> {
        override fun decode(databaseValue: String) = URL(databaseValue)
        override fun encode(value: URL) = value.path
    }
    val featureTokenAdapter = object : ColumnAdapter<FeatureToken, String> {
        override fun decode(databaseValue: String) = FeatureToken(databaseValue)
        override fun encode(value: FeatureToken) = value.rawValue
    }
    val blurStatusAdapter = object : ColumnAdapter<BlurStatus, String> {
        // BlurStatus is stored by name, so blur_status rows read back only while their stored name
        // still matches a constant.
        override fun decode(databaseValue: String) = BlurStatus.valueOf(databaseValue)
        override fun encode(value: BlurStatus) = value.name
    }
    val clubIdAdapter = object : ColumnAdapter<ClubId, String> {
        override fun decode(databaseValue: String) = ClubId(databaseValue)
        override fun encode(value: ClubId) = value.rawValue
    }
    // Contact.Id is a nested wrapper stored by its rawValue, shared by the
    // dismissed-recommendation and sent-invitation tables.
    val contactIdAdapter = object : ColumnAdapter<Contact.Id, String> {
        override fun decode(databaseValue: String) = Contact.Id(databaseValue)
        override fun encode(value: Contact.Id) = value.rawValue
    }

    // Each generated table Adapter takes one parameter per column with a custom type. If the
    // schema changes a column's type, the matching adapter argument here must change with it.
    return BunchDb(
        driver = driverFactory.createDriver(),
        blur_statusAdapter = Blur_status.Adapter(
            idAdapter = accountIdAdapter,
            statusAdapter = blurStatusAdapter,
            last_updated_timeAdapter = timestampAdapter
        ),
        dismissed_contact_recommendationAdapter = Dismissed_contact_recommendation.Adapter(
            idAdapter = contactIdAdapter,
            dismissed_timeAdapter = timestampAdapter
        ),
        feature_discoveryAdapter = Feature_discovery.Adapter(
            feature_tokenAdapter = featureTokenAdapter
        ),
        friendAdapter = Friend.Adapter(
            idAdapter = accountIdAdapter,
            friendship_start_timestampAdapter = timestampAdapter,
            online_since_timestampAdapter = timestampAdapter,
            online_party_presence_party_idAdapter = partyIdAdapter,
            online_integrated_game_presence_game_keyAdapter = gameKeyAdapter,
            online_space_presence_space_instance_idAdapter = spaceInstanceIdAdapter,
            offline_last_seen_timestampAdapter = timestampAdapter
        ),
        game_local_metadataAdapter = Game_local_metadata.Adapter(
            game_keyAdapter = gameKeyAdapter,
            last_launched_timeAdapter = timestampAdapter,
            user_idAdapter = accountIdAdapter
        ),
        media_settingsAdapter = Media_settings.Adapter(
            camera_typeAdapter = cameraTypeAdapter
        ),
        notification_metadataAdapter = `Notification_metadata$Adapter`(
            last_friend_requests_banner_dismiss_timeAdapter = timestampAdapter
        ),
        party_detailsAdapter = Party_details.Adapter(
            idAdapter = partyIdAdapter,
            last_updated_timeAdapter = timestampAdapter,
            codeAdapter = partyCodeAdapter,
            statusAdapter = partyStatusAdapter,
            typeAdapter = partyTypeAdapter,
            space_instance_idAdapter = spaceInstanceIdAdapter,
            modeAdapter = partyModeAdapter
        ),
        party_details_game_activityAdapter = Party_details_game_activity.Adapter(
            party_idAdapter = partyIdAdapter,
            game_keyAdapter = gameKeyAdapter,
            game_session_idAdapter = gameSessionIdAdapter,
            game_hostAdapter = accountIdAdapter
        ),
        party_details_participantAdapter = Party_details_participant.Adapter(
            party_idAdapter = partyIdAdapter,
            account_idAdapter = accountIdAdapter,
            app_rtc_user_idAdapter = rtcUserIdAdapter,
            sdk_rtc_user_idAdapter = rtcUserIdAdapter,
            game_status_game_keyAdapter = gameKeyAdapter,
            game_status_statusAdapter = gameStatusAdapter
        ),
        party_details_photobooth_activityAdapter = Party_details_photobooth_activity.Adapter(
            party_idAdapter = partyIdAdapter
        ),
        party_details_youtube_activityAdapter = Party_details_youtube_activity.Adapter(
            party_idAdapter = partyIdAdapter,
            video_idAdapter = youTubeVideoIdAdapter,
            selected_by_account_idAdapter = accountIdAdapter,
            thumbnail_urlAdapter = urlAdapter,
            upload_timeAdapter = timestampAdapter,
            channel_thumbnail_urlAdapter = urlAdapter
        ),
        pending_party_exitAdapter = Pending_party_exit.Adapter(
            party_idAdapter = partyIdAdapter
        ),
        pending_party_exit_participantsAdapter = Pending_party_exit_participants.Adapter(
            account_idAdapter = accountIdAdapter
        ),
        pending_party_exit_played_gamesAdapter = Pending_party_exit_played_games.Adapter(
            game_keyAdapter = gameKeyAdapter
        ),
        pending_space_exitAdapter = Pending_space_exit.Adapter(
            space_instance_idAdapter = spaceInstanceIdAdapter,
            space_map_idAdapter = assetIdAdapter,
            space_nameAdapter = spaceNameAdapter,
            space_typeAdapter = spaceTypeAdapter,
            club_idAdapter = clubIdAdapter
        ),
        recently_joined_clubAdapter = Recently_joined_club.Adapter(
            idAdapter = clubIdAdapter,
            last_joined_timeAdapter = timestampAdapter
        ),
        recently_joined_spaceAdapter = Recently_joined_space.Adapter(
            idAdapter = spaceIdAdapter,
            last_joined_timeAdapter = timestampAdapter
        ),
        relationship_detailsAdapter = Relationship_details.Adapter(
            idAdapter = accountIdAdapter,
            last_updated_timeAdapter = timestampAdapter,
            last_partied_timeAdapter = timestampAdapter,
        ),
        sent_contact_invitationAdapter = Sent_contact_invitation.Adapter(
            idAdapter = contactIdAdapter,
            sent_timeAdapter = timestampAdapter
        ),
        suggested_friend_itemAdapter = Suggested_friend_item.Adapter(
            idAdapter = accountIdAdapter,
        ),
        suggested_friends_metaAdapter = Suggested_friends_meta.Adapter(timestampAdapter),
        terms_of_useAdapter = Terms_of_use.Adapter(
            idAdapter = accountIdAdapter
        ),
        user_profileAdapter = User_profile.Adapter(
            last_updated_timeAdapter = timestampAdapter,
            account_typeAdapter = accountTypeAdapter,
        ),
    )
}
