package live.bunch.storage

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.CameraType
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
import live.bunch.storage.db.Feature_discovery
import live.bunch.storage.db.Friend
import live.bunch.storage.db.Media_settings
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
import live.bunch.storage.db.Suggested_friend_item
import live.bunch.storage.db.Suggested_friends_meta
import live.bunch.storage.db.User_profile

/**
 * Builds the database with one ColumnAdapter per custom-typed column, so each typed value is
 * stored as a plain Long or String. Every adapter must round-trip: decode(encode(x)) gives back an
 * equal x, or rows written before a change will read back differently.
 */
fun createDatabase(driverFactory: DriverFactory): BunchDb {
    // Timestamps are stored as epoch milliseconds in an integer column, e.g.
    // Timestamp(1000).epochMs stores 1000 and reads back as Timestamp(1000).
    val timestampAdapter = object : ColumnAdapter<Timestamp, Long> {
        override fun decode(databaseValue: Long) = Timestamp(databaseValue)
        override fun encode(value: Timestamp) = value.epochMs
    }
    // ID wrappers store only their rawValue; the stored string is passed back to the constructor
    // unchanged, so an empty or malformed ID round-trips as it is.
    val accountIdAdapter = object : ColumnAdapter<AccountId, String> {
        override fun decode(databaseValue: String) = AccountId(databaseValue)
        override fun encode(value: AccountId) = value.rawValue
    }
    val partyIdAdapter = object : ColumnAdapter<PartyId, String> {
        override fun decode(databaseValue: String) = PartyId(databaseValue)
        override fun encode(value: PartyId) = value.rawValue
    }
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
    // Only the Agora variant is ever read back, and encode casts to it. Writing any other
    // RtcUserId subtype throws ClassCastException at insert time rather than storing a value that
    // would decode as the wrong type.
    val rtcUserIdAdapter = object : ColumnAdapter<RtcUserId, String> {
        override fun decode(databaseValue: String) = RtcUserId.Agora(databaseValue)
        override fun encode(value: RtcUserId) = (value as RtcUserId.Agora).rawValue
    }
    // Enums are stored by name, so renaming or removing a PartyStatus constant breaks reads of
    // existing rows: valueOf throws IllegalArgumentException on an unknown name. The same applies
    // to every valueOf-based adapter below.
    val partyStatusAdapter = object : ColumnAdapter<PartyStatus, String> {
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
    // URL is stored through its path property and rebuilt with the URL constructor, so the
    // round-trip holds only if that constructor accepts what path returns.
    val urlAdapter = object : ColumnAdapter<URL, String> {
        override fun decode(databaseValue: String) = URL(databaseValue)
        override fun encode(value: URL) = value.path
    }
    val featureTokenAdapter = object : ColumnAdapter<FeatureToken, String> {
        override fun decode(databaseValue: String) = FeatureToken(databaseValue)
        override fun encode(value: FeatureToken) = value.rawValue
    }
    val blurStatusAdapter = object : ColumnAdapter<BlurStatus, String> {
        override fun decode(databaseValue: String) = BlurStatus.valueOf(databaseValue)
        override fun encode(value: BlurStatus) = value.name
    }
    val clubIdAdapter = object : ColumnAdapter<ClubId, String> {
        override fun decode(databaseValue: String) = ClubId(databaseValue)
        override fun encode(value: ClubId) = value.rawValue
    }

    // Adapters are matched to columns by parameter name in the generated Adapter classes. A column
    // typed in the schema but left out here fails to compile rather than silently storing the raw
    // value.
    return BunchDb(
        driver = driverFactory.createDriver(),
        Blur_statusAdapter = Blur_status.Adapter(
            hiddenUserIdAdapter = accountIdAdapter,
            blur_statusAdapter = blurStatusAdapter,
            timestampAdapter = timestampAdapter
        ),
        Feature_discoveryAdapter = Feature_discovery.Adapter(
            tokenAdapter = featureTokenAdapter
        ),
        FriendAdapter = Friend.Adapter(
            friend_idAdapter = accountIdAdapter,
            party_joined_timestampAdapter = timestampAdapter,
            friends_since_timestampAdapter = timestampAdapter,
            party_idAdapter = partyIdAdapter,
            game_keyAdapter = gameKeyAdapter,
            space_instance_idAdapter = spaceInstanceIdAdapter,
            space_joined_timestampAdapter = timestampAdapter
        ),
        Media_settingsAdapter = Media_settings.Adapter(
            active_cameraAdapter = cameraTypeAdapter
        ),
        Party_detailsAdapter = Party_details.Adapter(
            party_idAdapter = partyIdAdapter,
            time_startedAdapter = timestampAdapter,
            share_codeAdapter = partyCodeAdapter,
            party_statusAdapter = partyStatusAdapter,
            typeAdapter = partyTypeAdapter,
            activating_space_instance_idAdapter = spaceInstanceIdAdapter,
            modeAdapter = partyModeAdapter
        ),
        Party_details_game_activityAdapter = Party_details_game_activity.Adapter(
            party_idAdapter = partyIdAdapter,
            game_keyAdapter = gameKeyAdapter,
            game_session_idAdapter = gameSessionIdAdapter,
            selected_by_account_idAdapter = accountIdAdapter
        ),
        Party_details_participantAdapter = Party_details_participant.Adapter(
            party_idAdapter = partyIdAdapter,
            friend_idAdapter = accountIdAdapter,
            agora_video_idAdapter = rtcUserIdAdapter,
            agora_participant_idAdapter = rtcUserIdAdapter,
            current_game_participant_session_idAdapter = gameKeyAdapter,
            game_statusAdapter = gameStatusAdapter
        ),
        Party_details_photobooth_activityAdapter = Party_details_photobooth_activity.Adapter(
            party_idAdapter = partyIdAdapter
        ),
        Party_details_youtube_activityAdapter = Party_details_youtube_activity.Adapter(
            party_idAdapter = partyIdAdapter,
            video_idAdapter = youTubeVideoIdAdapter,
            queued_by_account_idAdapter = accountIdAdapter,
            activity_urlAdapter = urlAdapter,
            queued_timestampAdapter = timestampAdapter,
            thumbnail_urlAdapter = urlAdapter
        ),
        Pending_party_exitAdapter = Pending_party_exit.Adapter(
            party_idAdapter = partyIdAdapter
        ),
        Pending_party_exit_participantsAdapter = Pending_party_exit_participants.Adapter(
            friend_idAdapter = accountIdAdapter
        ),
        Pending_party_exit_played_gamesAdapter = Pending_party_exit_played_games.Adapter(
            gameKeyAdapter = gameKeyAdapter
        ),
        Pending_space_exitAdapter = Pending_space_exit.Adapter(
            instance_idAdapter = spaceInstanceIdAdapter,
            space_idAdapter = assetIdAdapter,
            space_nameAdapter = spaceNameAdapter,
            typeAdapter = spaceTypeAdapter,
            club_idAdapter = clubIdAdapter
        ),
        Recently_joined_clubAdapter = Recently_joined_club.Adapter(
            club_idAdapter = clubIdAdapter,
            joined_timestampAdapter = timestampAdapter
        ),
        Recently_joined_spaceAdapter = Recently_joined_space.Adapter(
            space_idAdapter = spaceIdAdapter,
            joined_timestampAdapter = timestampAdapter
        ),
        Relationship_detailsAdapter = Relationship_details.Adapter(
            target_idAdapter = accountIdAdapter,
            follow_status_changed_timestampAdapter = timestampAdapter,
            block_status_changed_timestampAdapter = timestampAdapter,
        ),
        Suggested_friend_itemAdapter = Suggested_friend_item.Adapter(
            account_idAdapter = accountIdAdapter,
        ),
        Suggested_friends_metaAdapter = Suggested_friends_meta.Adapter(timestampAdapter),
        User_profileAdapter = User_profile.Adapter(
            timestampAdapter = timestampAdapter,
            account_typeAdapter = accountTypeAdapter,
        ),
    )
}
