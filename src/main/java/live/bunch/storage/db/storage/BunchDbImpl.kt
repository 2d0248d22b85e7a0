/*
 * Defines the database object that ties one SqlDriver to every query group, along with the schema
 * that builds or upgrades the local tables. The constructor takes the driver plus one column
 * adapter per table type. Most query groups are built from this instance and the driver, while
 * four take the driver and their adapters directly. Schema.create lays down the version-42 tables
 * in one pass for an empty database. Schema.migrate walks numbered steps from the stored version
 * up to the target. Both paths must end at the same tables and columns, so a change to one needs
 * the matching change to the other.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import live.bunch.storage.db.Blur_status
import live.bunch.storage.db.ContactRecommendationsQueries
import live.bunch.storage.db.Dismissed_contact_recommendation
import live.bunch.storage.db.BunchDb
import live.bunch.storage.db.Feature_discovery
import live.bunch.storage.db.Friend
import live.bunch.storage.db.GameLocalMetadataQueries
import live.bunch.storage.db.Game_local_metadata
import live.bunch.storage.db.Media_settings
import live.bunch.storage.db.NotificationMetadataQueries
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
import live.bunch.storage.db.TermsOfUseQueries
import live.bunch.storage.db.Terms_of_use
import live.bunch.storage.db.User_profile

/**
 * Implements BunchDb on top of TransacterImpl for the given driver. Adapters declared as internal
 * val remain properties of the instance, where code holding it can reach them. The five adapters
 * declared without val are used only while the properties below are initialized and are not kept
 * on the object. Those five are dismissed contact recommendation, game local metadata,
 * notification metadata, sent contact invitation and terms of use.
 */
internal class BunchDbImpl(
  driver: SqlDriver,
  internal val blur_statusAdapter: Blur_status.Adapter,
  dismissed_contact_recommendationAdapter: Dismissed_contact_recommendation.Adapter,
  internal val feature_discoveryAdapter: Feature_discovery.Adapter,
  internal val friendAdapter: Friend.Adapter,
  game_local_metadataAdapter: Game_local_metadata.Adapter,
  internal val media_settingsAdapter: Media_settings.Adapter,
  notification_metadataAdapter: `Notification_metadata$Adapter`,
  internal val party_detailsAdapter: Party_details.Adapter,
  internal val party_details_game_activityAdapter: Party_details_game_activity.Adapter,
  internal val party_details_participantAdapter: Party_details_participant.Adapter,
  internal val party_details_photobooth_activityAdapter:
      Party_details_photobooth_activity.Adapter,
  internal val party_details_youtube_activityAdapter: Party_details_youtube_activity.Adapter,
  internal val pending_party_exitAdapter: Pending_party_exit.Adapter,
  internal val pending_party_exit_participantsAdapter: Pending_party_exit_participants.Adapter,
  internal val pending_party_exit_played_gamesAdapter: Pending_party_exit_played_games.Adapter,
  internal val pending_space_exitAdapter: Pending_space_exit.Adapter,
  internal val recently_joined_clubAdapter: Recently_joined_club.Adapter,
  internal val recently_joined_spaceAdapter: Recently_joined_space.Adapter,
  internal val relationship_detailsAdapter: Relationship_details.Adapter,
  sent_contact_invitationAdapter: Sent_contact_invitation.Adapter,
  internal val suggested_friend_itemAdapter: Suggested_friend_item.Adapter,
  internal val suggested_friends_metaAdapter: Suggested_friends_meta.Adapter,
  terms_of_useAdapter: Terms_of_use.Adapter,
  internal val user_profileAdapter: User_profile.Adapter,
) : TransacterImpl(driver), BunchDb {
  // Each query group is created once, during construction, as properties initialize in declaration
  // order. Every later read of the property returns that same object. Groups built with (this,
  // driver) receive this instance, the TransacterImpl for the driver, alongside the driver itself.
  override val blurStatusQueries: BlurStatusQueriesImpl = BlurStatusQueriesImpl(this, driver)

  override val changelogQueries: ChangelogQueriesImpl = ChangelogQueriesImpl(this, driver)

  // Unlike most groups, this one gets the driver and its two table adapters directly instead of
  // this instance. That is why neither adapter is stored as a property of the database object.
  override val contactRecommendationsQueries: ContactRecommendationsQueries =
      ContactRecommendationsQueries(driver, dismissed_contact_recommendationAdapter,
      sent_contact_invitationAdapter)

  // Built with this instance and the driver, like the other Impl groups; no adapter is passed
  // here.
  override val developmentModeQueries: DevelopmentModeQueriesImpl =
      DevelopmentModeQueriesImpl(this, driver)

  override val featureDiscoveryQueries: FeatureDiscoveryQueriesImpl =
      FeatureDiscoveryQueriesImpl(this, driver)

  override val friendsListQueries: FriendsListQueriesImpl = FriendsListQueriesImpl(this, driver)

  // Takes the driver and the game_local_metadata adapter directly, the same pattern as the contact
  // recommendation group.
  override val gameLocalMetadataQueries: GameLocalMetadataQueries =
      GameLocalMetadataQueries(driver, game_local_metadataAdapter)

  override val grantedPermissionQueries: GrantedPermissionQueriesImpl =
      GrantedPermissionQueriesImpl(this, driver)

  override val mediaSettingsQueries: MediaSettingsQueriesImpl =
      MediaSettingsQueriesImpl(this, driver)

  // The notification metadata adapter goes straight into this group. Its type name contains a
  // dollar sign, so the import has to quote it with backticks.
  override val notificationMetadataQueries: NotificationMetadataQueries =
      NotificationMetadataQueries(driver, notification_metadataAdapter)

  // Party details, its participants and its activity tables share this one group; their adapters
  // are reachable as properties of this instance.
  override val partyDetailsQueries: PartyDetailsQueriesImpl = PartyDetailsQueriesImpl(this, driver)

  override val pendingPartyExitQueries: PendingPartyExitQueriesImpl =
      PendingPartyExitQueriesImpl(this, driver)

  override val pendingSpaceExitQueries: PendingSpaceExitQueriesImpl =
      PendingSpaceExitQueriesImpl(this, driver)

  override val recentlyJoinedClubQueries: RecentlyJoinedClubQueriesImpl =
      RecentlyJoinedClubQueriesImpl(this, driver)

  override val recentlyJoinedSpaceQueries: RecentlyJoinedSpaceQueriesImpl =
      RecentlyJoinedSpaceQueriesImpl(this, driver)

  override val relationshipDetailsQueries: RelationshipDetailsQueriesImpl =
      RelationshipDetailsQueriesImpl(this, driver)

  override val settingsQueries: SettingsQueriesImpl = SettingsQueriesImpl(this, driver)

  override val suggestedFriendQueries: SuggestedFriendQueriesImpl =
      SuggestedFriendQueriesImpl(this, driver)

  // The last of the four groups that take the driver and an adapter instead of this instance.
  override val termsOfUseQueries: TermsOfUseQueries = TermsOfUseQueries(driver, terms_of_useAdapter)

  override val userProfileQueries: UserProfileQueriesImpl = UserProfileQueriesImpl(this, driver)

  // Handed to the driver setup, which uses version to decide between building a new database with
  // create and upgrading an existing one with migrate.
  public object Schema : SqlDriver.Schema {
    // Must be one more than the highest N tested by the oldVersion <= N checks in migrate: the
    // last step tests 41 and yields 42. If this is raised without a matching step, upgraded
    // databases never get what create would add.
    override val version: Int
      get() = 42

    // Runs on a database with no tables and builds each one directly at its version-42 shape, with
    // no data to carry over. Each execute passes a null identifier, which asks the driver for a
    // fresh statement instead of a cached one. It passes parameters = 0 because none of the SQL
    // has bind arguments.
    override fun create(driver: SqlDriver): Unit {
      // Same definition as step 10 of migrate, which is the only step that touches this table.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE recently_joined_space (
          |    id TEXT PRIMARY KEY,
          |    last_joined_time INTEGER NOT NULL
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Final shape of user_profile: step 6 rebuilt it with profile_picture_url, and step 8 added
      // account_type. The default 'REGISTERED' fills any insert that leaves account_type out.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE user_profile (
          |    id TEXT PRIMARY KEY,
          |    last_updated_time INTEGER NOT NULL,
          |    display_name TEXT NOT NULL,
          |    username TEXT NOT NULL,
          |    profile_picture_url TEXT,
          |    account_type TEXT NOT NULL DEFAULT 'REGISTERED'
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Same columns as the rebuild in step 29. The selected_game_* and selected_youtube_* columns
      // of earlier steps are gone; that data lives in the activity tables below, keyed by
      // party_id.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE party_details (
          |    id TEXT PRIMARY KEY,
          |    last_updated_time INTEGER NOT NULL,
          |    code TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    privacy_mode_is_locked INTEGER NOT NULL,
          |    space_instance_id TEXT,
          |    mode TEXT NOT NULL DEFAULT 'VIDEO'
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // The composite key lets an account appear once per party but in several parties. ON DELETE
      // CASCADE removes a party's participants when its party_details row is deleted, provided
      // SQLite foreign key enforcement is on for the connection. Step 7 creates this table and no
      // later step changes it.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE party_details_participant (
          |    index_in_party INTEGER NOT NULL,
          |    party_id TEXT NOT NULL,
          |    account_id TEXT NOT NULL,
          |    app_rtc_user_id TEXT NOT NULL,
          |    sdk_rtc_user_id TEXT NOT NULL,
          |
          |    game_status_game_key TEXT,
          |    game_status_status TEXT,
          |
          |    PRIMARY KEY (party_id, account_id),
          |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // party_id is both the primary key and the foreign key, so a party holds at most one game
      // activity row. game_host is the only nullable column.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE party_details_game_activity (
          |    party_id TEXT PRIMARY KEY,
          |    game_key TEXT NOT NULL,
          |    game_session_id TEXT NOT NULL,
          |    game_host TEXT,
          |
          |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Holds at most one video per party, together with the metadata shown for it. Every metadata
      // column is NOT NULL with no default, so an insert must supply each one. Matches the rebuild
      // in step 30.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE party_details_youtube_activity (
          |    party_id TEXT PRIMARY KEY,
          |    video_id TEXT NOT NULL,
          |    selected_by_account_id TEXT NOT NULL,
          |
          |    title TEXT NOT NULL,
          |    description TEXT NOT NULL,
          |    thumbnail_url TEXT NOT NULL,
          |    view_count INTEGER NOT NULL,
          |    upload_time INTEGER NOT NULL,
          |
          |    channel_title TEXT NOT NULL,
          |    channel_thumbnail_url TEXT NOT NULL,
          |
          |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // The table has only the party key, so the sole fact it records is whether a party has a row
      // here. Created by step 33.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE party_details_photobooth_activity (
          |    party_id TEXT PRIMARY KEY,
          |
          |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // One counter per feature token; an insert for a token already present breaks the primary
      // key unless the statement resolves the conflict.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE feature_discovery (
          |    feature_token TEXT PRIMARY KEY,
          |    discovered_count INTEGER NOT NULL
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // A single key column, so the table works as a set of ids. A plain INSERT of an id already
      // stored fails on the primary key.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE granted_permission (
          |    id TEXT PRIMARY KEY
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Every presence column after account_presence_version is nullable, and the schema places no
      // rule on which of them may be set together. Step 20 created the table in this same form.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE friend(
          |    id TEXT PRIMARY KEY,
          |    friendship_start_timestamp INTEGER NOT NULL,
          |    account_presence_version INTEGER NOT NULL,
          |
          |    online_since_timestamp INTEGER,
          |    online_party_presence_party_id TEXT,
          |    online_integrated_game_presence_game_key TEXT,
          |    online_space_presence_space_instance_id TEXT,
          |
          |    offline_last_seen_timestamp INTEGER
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // All four setting columns are NOT NULL with no defaults, so each write must supply them.
      // Step 26 created the table unchanged.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE media_settings (
          |    id TEXT PRIMARY KEY,
          |    microphone_disabled INTEGER NOT NULL,
          |    camera_disabled INTEGER NOT NULL,
          |    camera_type TEXT NOT NULL,
          |    mute_others INTEGER NOT NULL
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Same shape as recently_joined_space, keyed by club id instead of space id; created by step
      // 40.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE recently_joined_club (
          |    id TEXT PRIMARY KEY,
          |    last_joined_time INTEGER NOT NULL
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // latest_dismissed_changelog_version comes from step 25, added after step 23 created the
      // table with only the seen version.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE changelog (
          |    id TEXT PRIMARY KEY,
          |    latest_seen_changelog_version TEXT,
          |    latest_dismissed_changelog_version TEXT
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // development_mode_enabled is nullable with default 0. An insert that omits it reads back 0,
      // but an explicit NULL is stored as NULL.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE development_mode (
          |    id TEXT PRIMARY KEY,
          |    development_mode_enabled INTEGER DEFAULT 0
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Matches the table that step 34 rebuilt, plus the two club columns of step 39. It has no
      // experience_type column, just as that rebuild left it.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE pending_space_exit (
          |    space_instance_id TEXT PRIMARY KEY,
          |    is_owner_of_current_space INTEGER NOT NULL,
          |    space_map_id TEXT,
          |    space_name TEXT NOT NULL,
          |    space_type TEXT,
          |    num_distinct_users_in_space_instance INTEGER NOT NULL,
          |    num_friends_in_space_instance INTEGER NOT NULL,
          |    num_breakout_parties_participated INTEGER NOT NULL,
          |    num_distinct_users_in_audio_range INTEGER NOT NULL,
          |    toggled_microphone INTEGER NOT NULL DEFAULT 0,
          |    toggled_speakers INTEGER NOT NULL DEFAULT 0,
          |    club_id TEXT,
          |    num_current_club_members INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Columns come from steps 3, 16, 18, 22 and 31. The flags are nullable with defaults, so
      // only inserts that omit them get the default. Sound effects and camera safety default to 1,
      // and the other three flags default to 0.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE settings (
          |    id TEXT PRIMARY KEY,
          |    has_shown_permission_sheet INTEGER DEFAULT 0,
          |    has_shown_review_prompt INTEGER DEFAULT 0,
          |    is_account_terminated INTEGER DEFAULT 0,
          |    is_sound_effects_enabled INTEGER DEFAULT 1,
          |    is_camera_safety_enabled INTEGER DEFAULT 1
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Holds one row per id with its last update time; step 24 created it together with
      // suggested_friend_item.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE suggested_friends_meta(
          |    id TEXT PRIMARY KEY,
          |    last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // A bare set of suggested account ids, created by step 24.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE suggested_friend_item(
          |    id TEXT PRIMARY KEY
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Step 15 rebuilt this table with its first seven columns, and steps 19, 36 and 37 added the
      // five columns that carry defaults. Those NOT NULL DEFAULT 0 clauses are what let ALTER
      // TABLE add the columns to a table that already holds rows.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE pending_party_exit (
          |    party_id TEXT PRIMARY KEY,
          |    initially_locked INTEGER NOT NULL,
          |    toggled_camera INTEGER NOT NULL,
          |    toggled_microphone INTEGER NOT NULL,
          |    num_max_participants INTEGER NOT NULL,
          |    currently_locked INTEGER NOT NULL,
          |    num_friends_in_party INTEGER NOT NULL,
          |    toggled_speakers INTEGER NOT NULL DEFAULT 0,
          |    num_unblurred_participants INTEGER NOT NULL DEFAULT 0,
          |    did_play_game INTEGER NOT NULL DEFAULT 0,
          |    did_watch_youtube INTEGER NOT NULL DEFAULT 0,
          |    did_play_photobooth INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // A set of account ids with no party key, so it can only describe one pending exit at a
      // time.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE pending_party_exit_participants (
          |    account_id TEXT PRIMARY KEY
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // AUTOINCREMENT makes SQLite hand out increasing played_index values that are never reused,
      // even after rows are deleted. Ordering by played_index therefore follows insertion order.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE pending_party_exit_played_games (
          |    played_index INTEGER PRIMARY KEY AUTOINCREMENT,
          |    game_key TEXT
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // The shape rebuilt by step 38, which added last_updated_time as NOT NULL.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE blur_status (
          |    id TEXT PRIMARY KEY,
          |    status TEXT,
          |    last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Created by step 6 in this same form; last_partied_time is the only nullable column.
      driver.execute(
          identifier = null,
          sql =
              """
          |CREATE TABLE relationship_details (
          |    id TEXT PRIMARY KEY,
          |    last_updated_time INTEGER NOT NULL,
          |    mutual_friend_count INTEGER NOT NULL,
          |    last_partied_time INTEGER
          |)
          """.trimMargin(),
          parameters = 0,
      )
      // Runs last here and is the sole work of step 41, so both paths issue exactly the same
      // statements for these five tables.
      createVersion42Tables(driver)
    }

    // The tables of the terms of use, game metadata, contact recommendation and notification
    // metadata queries, which create() and block 41 of migrate() both build.
    private fun createVersion42Tables(driver: SqlDriver) {
      // Each string runs in list order as its own execute call with no bind arguments. CREATE
      // TABLE has no IF NOT EXISTS clause, so the call fails if any of these five tables already
      // exists; it must only run on a database that has none of them.
      listOf(
          "CREATE TABLE terms_of_use (id TEXT PRIMARY KEY, latest_accepted_terms_of_use TEXT)",
          "CREATE TABLE game_local_metadata (game_key TEXT PRIMARY KEY, " +
              "last_launched_time INTEGER NOT NULL, user_id TEXT)",
          "CREATE TABLE dismissed_contact_recommendation (id TEXT PRIMARY KEY, " +
              "dismissed_time INTEGER NOT NULL)",
          "CREATE TABLE sent_contact_invitation (id TEXT PRIMARY KEY, sent_time INTEGER NOT NULL)",
          "CREATE TABLE notification_metadata (id TEXT PRIMARY KEY, " +
              "last_friend_requests_banner_dismiss_time INTEGER, " +
              "is_club_access_initially_approved INTEGER)",
      ).forEach { driver.execute(identifier = null, sql = it, parameters = 0) }
    }

    // Each step is guarded by oldVersion <= N && newVersion > N and takes the schema from version
    // N to N + 1. Steps run top to bottom, so every step from oldVersion up to newVersion - 1 runs
    // once, in order. For example, oldVersion 38 with newVersion 42 runs steps 38, 39, 40 and 41
    // and skips the rest. Several steps drop and recreate tables, discarding their rows. New steps
    // belong at the end to keep the order.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ): Unit {
      // A version-1 database has no profile_picture_url column. Step 6 later drops and rebuilds
      // user_profile with that column anyway.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE user_profile ADD COLUMN profile_picture_url TEXT
            """.trimMargin(),
            parameters = 0,
        )
      }

      // This settings table has no id column; step 3 replaces it for any upgrade that goes past 3.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE settings (
            |    has_shown_permission_sheet INTEGER DEFAULT 0
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 3 && newVersion > 3) {
        // IF EXISTS keeps the drop from failing when the table is absent. Any
        // has_shown_permission_sheet value saved under the old table is lost.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE IF EXISTS settings
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE settings (
            |    id TEXT PRIMARY KEY,
            |    has_shown_permission_sheet INTEGER DEFAULT 0
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      // Same definition that create uses; no later step changes it.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE granted_permission (
            |    id TEXT PRIMARY KEY
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      // Two tables: development_mode is kept to this day, while developed_game exists only on
      // upgraded databases until step 21 drops it. create never builds developed_game.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE development_mode (
            |    id TEXT PRIMARY KEY,
            |    development_mode_enabled INTEGER DEFAULT 0
            |)
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE developed_game (
            |    key TEXT PRIMARY KEY,
            |    title TEXT NOT NULL,
            |    deep_link_schema TEXT NOT NULL,
            |    app_id TEXT NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      // relationship_details is created in its final form here; the same step then rebuilds
      // user_profile.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE relationship_details (
            |    id TEXT PRIMARY KEY,
            |    last_updated_time INTEGER NOT NULL,
            |    mutual_friend_count INTEGER NOT NULL,
            |    last_partied_time INTEGER
            |)
            """.trimMargin(),
            parameters = 0,
        )
        // Dropping user_profile discards all stored profiles. The rebuilt table has
        // profile_picture_url but not yet account_type, which step 8 adds.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE IF EXISTS user_profile
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE user_profile (
            |    id TEXT PRIMARY KEY,
            |    last_updated_time INTEGER NOT NULL,
            |    display_name TEXT NOT NULL,
            |    username TEXT NOT NULL,
            |    profile_picture_url TEXT
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      // This party_details still carries the selected_game_* columns. Steps 11 and 12 add columns
      // to it, and steps 28 and 29 each drop and rebuild it.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details (
            |    id TEXT PRIMARY KEY,
            |    last_updated_time INTEGER NOT NULL,
            |    code TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    privacy_mode_is_locked INTEGER NOT NULL,
            |    selected_game_key TEXT,
            |    selected_game_session_id TEXT,
            |    selected_game_host TEXT
            |)
            """.trimMargin(),
            parameters = 0,
        )
        // The participant table made here never changes again and matches the one create builds.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details_participant (
            |    index_in_party INTEGER NOT NULL,
            |    party_id TEXT NOT NULL,
            |    account_id TEXT NOT NULL,
            |    app_rtc_user_id TEXT NOT NULL,
            |    sdk_rtc_user_id TEXT NOT NULL,
            |
            |    game_status_game_key TEXT,
            |    game_status_status TEXT,
            |
            |    PRIMARY KEY (party_id, account_id),
            |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 8 && newVersion > 8) {
        // All profiles are deleted before account_type is added. Without the DELETE, the ALTER
        // alone would give every kept row the default 'REGISTERED'.
        driver.execute(
            identifier = null,
            sql =
                """
            |DELETE FROM user_profile
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE user_profile ADD COLUMN account_type TEXT NOT NULL DEFAULT 'REGISTERED'
            """.trimMargin(),
            parameters = 0,
        )
      }

      // Adds a nullable column to developed_game. The table is rebuilt in step 17 and dropped for
      // good in step 21.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE developed_game ADD COLUMN destination TEXT
            """.trimMargin(),
            parameters = 0,
        )
      }

      // Created in its final form; create uses the same definition.
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE recently_joined_space (
            |    id TEXT PRIMARY KEY,
            |    last_joined_time INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 11 && newVersion > 11) {
        // The column is nullable, so it can be added to rows that already exist, which read it as
        // NULL.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE party_details ADD COLUMN space_instance_id TEXT
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 12 && newVersion > 12) {
        // Clears every party before mode is added, the same pattern as step 8. Where foreign keys
        // are enforced, the cascade also empties party_details_participant.
        driver.execute(
            identifier = null,
            sql =
                """
            |DELETE FROM party_details
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE party_details ADD COLUMN mode TEXT NOT NULL DEFAULT 'VIDEO'
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 13 && newVersion > 13) {
        // First shape of pending_party_exit, with five columns. Step 15 drops it and builds a
        // wider one.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE pending_party_exit (
            |    party_id TEXT PRIMARY KEY,
            |    initially_locked INTEGER NOT NULL,
            |    toggled_camera INTEGER NOT NULL,
            |    toggled_microphone INTEGER NOT NULL,
            |    num_max_participants INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
        // Created in the form create still uses, as is the played games table below.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE pending_party_exit_participants (
            |    account_id TEXT PRIMARY KEY
            |)
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE pending_party_exit_played_games (
            |    played_index INTEGER PRIMARY KEY AUTOINCREMENT,
            |    game_key TEXT
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 14 && newVersion > 14) {
        // First shape of pending_space_exit. Steps 19, 27, 34 and 39 change it afterwards.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE pending_space_exit (
            |    space_instance_id TEXT PRIMARY KEY,
            |    is_owner_of_current_space INTEGER NOT NULL,
            |    space_map_id TEXT,
            |    space_name TEXT NOT NULL,
            |    space_type TEXT,
            |    num_distinct_users_in_space_instance INTEGER NOT NULL,
            |    num_friends_in_space_instance INTEGER NOT NULL,
            |    num_breakout_parties_participated INTEGER NOT NULL,
            |    num_distinct_users_in_audio_range INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 15 && newVersion > 15) {
        // There is no IF EXISTS, so this fails if the table is missing. The table is always
        // present here, because step 13 runs on the way up or has already run. Any pending party
        // exits stored before are discarded.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE pending_party_exit
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE pending_party_exit (
            |    party_id TEXT PRIMARY KEY,
            |    initially_locked INTEGER NOT NULL,
            |    toggled_camera INTEGER NOT NULL,
            |    toggled_microphone INTEGER NOT NULL,
            |    num_max_participants INTEGER NOT NULL,
            |    currently_locked INTEGER NOT NULL,
            |    num_friends_in_party INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 16 && newVersion > 16) {
        // Existing settings rows read the new flag as 0.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE settings ADD COLUMN has_shown_review_prompt INTEGER DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
      }
      if (oldVersion <= 17 && newVersion > 17) {
        // developed_game is rebuilt rather than altered, and its rows are lost. The new shape
        // renames deep_link_schema to deep_link_scheme and includes destination from step 9.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE developed_game
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE developed_game (
            |    key TEXT PRIMARY KEY,
            |    title TEXT NOT NULL,
            |    deep_link_scheme TEXT NOT NULL,
            |    app_id TEXT NOT NULL,
            |    destination TEXT
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 18 && newVersion > 18) {
        // Existing settings rows read the new flag as 0.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE settings ADD COLUMN is_account_terminated INTEGER DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
      }
      if (oldVersion <= 19 && newVersion > 19) {
        // All three added columns are NOT NULL DEFAULT 0, so existing pending exits read 0 for
        // each.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_party_exit ADD COLUMN toggled_speakers INTEGER NOT NULL  DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_space_exit ADD COLUMN toggled_microphone INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_space_exit ADD COLUMN toggled_speakers INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
      }
      if (oldVersion <= 20 && newVersion > 20) {
        // Same definition as create's friend table; no later step changes it.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE friend(
            |    id TEXT PRIMARY KEY,
            |    friendship_start_timestamp INTEGER NOT NULL,
            |    account_presence_version INTEGER NOT NULL,
            |
            |    online_since_timestamp INTEGER,
            |    online_party_presence_party_id TEXT,
            |    online_integrated_game_presence_game_key TEXT,
            |    online_space_presence_space_instance_id TEXT,
            |
            |    offline_last_seen_timestamp INTEGER
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }
      if (oldVersion <= 21 && newVersion > 21) {
        // Final removal of developed_game, which matches create never building it.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE developed_game
            """.trimMargin(),
            parameters = 0,
        )
      }
      if (oldVersion <= 22 && newVersion > 22) {
        // Unlike the earlier settings flags, this one defaults to 1, so existing rows read 1.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE settings ADD COLUMN is_sound_effects_enabled INTEGER DEFAULT 1
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 23 && newVersion > 23) {
        // Created with only the seen version; step 25 adds the dismissed version column.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE changelog (
            |    id TEXT PRIMARY KEY,
            |    latest_seen_changelog_version TEXT
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 24 && newVersion > 24) {
        // Both suggested-friend tables appear in their final form here.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE suggested_friends_meta(
            |    id TEXT PRIMARY KEY,
            |    last_updated_time INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE suggested_friend_item(
            |    id TEXT PRIMARY KEY
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 25 && newVersion > 25) {
        // Nullable column, so existing changelog rows read NULL for it.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE changelog ADD COLUMN latest_dismissed_changelog_version TEXT
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 26 && newVersion > 26) {
        // Final form, identical to the create definition.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE media_settings (
            |    id TEXT PRIMARY KEY,
            |    microphone_disabled INTEGER NOT NULL,
            |    camera_disabled INTEGER NOT NULL,
            |    camera_type TEXT NOT NULL,
            |    mute_others INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 27 && newVersion > 27) {
        // This column does not survive: step 34 rebuilds pending_space_exit without it.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_space_exit ADD COLUMN experience_type TEXT
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 28 && newVersion > 28) {
        // party_details is rebuilt with selected_youtube_* columns, and all stored parties are
        // lost. Step 29 rebuilds it again right away on any upgrade past 29.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE party_details
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details (
            |    id TEXT PRIMARY KEY,
            |    last_updated_time INTEGER NOT NULL,
            |    code TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    privacy_mode_is_locked INTEGER NOT NULL,
            |    selected_game_key TEXT,
            |    selected_game_session_id TEXT,
            |    selected_game_host TEXT,
            |    selected_youtube_video_id TEXT,
            |    selected_youtube_video_by_account_id TEXT,
            |    space_instance_id TEXT,
            |    mode TEXT NOT NULL DEFAULT 'VIDEO'
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 29 && newVersion > 29) {
        // This second rebuild drops every selected_* column and gives party_details its final
        // shape. Game and video selection move into per-party activity tables.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE party_details
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details (
            |    id TEXT PRIMARY KEY,
            |    last_updated_time INTEGER NOT NULL,
            |    code TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    privacy_mode_is_locked INTEGER NOT NULL,
            |    space_instance_id TEXT,
            |    mode TEXT NOT NULL DEFAULT 'VIDEO'
            |)
            """.trimMargin(),
            parameters = 0,
        )
        // Final form of the game activity table, the same as create's.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details_game_activity (
            |    party_id TEXT PRIMARY KEY,
            |    game_key TEXT NOT NULL,
            |    game_session_id TEXT NOT NULL,
            |    game_host TEXT,
            |
            |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
            |)
            """.trimMargin(),
            parameters = 0,
        )
        // First youtube activity shape, with only the video and the selecting account; step 30
        // replaces it.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details_youtube_activity (
            |    party_id TEXT PRIMARY KEY,
            |    video_id TEXT NOT NULL,
            |    selected_by_account_id TEXT NOT NULL,
            |
            |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 30 && newVersion > 30) {
        // The new metadata columns are NOT NULL with no defaults, which ALTER TABLE ADD COLUMN
        // rejects in SQLite. Dropping and recreating avoids that limit, but every stored video
        // selection is lost.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE party_details_youtube_activity
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details_youtube_activity (
            |    party_id TEXT PRIMARY KEY,
            |    video_id TEXT NOT NULL,
            |    selected_by_account_id TEXT NOT NULL,
            |
            |    title TEXT NOT NULL,
            |    description TEXT NOT NULL,
            |    thumbnail_url TEXT NOT NULL,
            |    view_count INTEGER NOT NULL,
            |    upload_time INTEGER NOT NULL,
            |
            |    channel_title TEXT NOT NULL,
            |    channel_thumbnail_url TEXT NOT NULL,
            |
            |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 31 && newVersion > 31) {
        // Defaults to 1, so existing settings rows read 1 after the upgrade.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE settings ADD COLUMN is_camera_safety_enabled INTEGER DEFAULT 1
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 32 && newVersion > 32) {
        // Final form, identical to create's feature_discovery.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE feature_discovery (
            |    feature_token TEXT PRIMARY KEY,
            |    discovered_count INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 33 && newVersion > 33) {
        // Final form, identical to create's photobooth table.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE party_details_photobooth_activity (
            |    party_id TEXT PRIMARY KEY,
            |
            |    FOREIGN KEY (party_id) REFERENCES party_details(id) ON DELETE CASCADE
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 34 && newVersion > 34) {
        // Rebuilds pending_space_exit to remove the experience_type column from step 27 while
        // keeping its rows. The sequence is: create a copy without the column, copy the rows, drop
        // the old table, rename the copy. The copy has all other columns present at this point.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE pending_space_exit_copy(
            |    space_instance_id TEXT PRIMARY KEY,
            |    is_owner_of_current_space INTEGER NOT NULL,
            |    space_map_id TEXT,
            |    space_name TEXT NOT NULL,
            |    space_type TEXT,
            |    num_distinct_users_in_space_instance INTEGER NOT NULL,
            |    num_friends_in_space_instance INTEGER NOT NULL,
            |    num_breakout_parties_participated INTEGER NOT NULL,
            |    num_distinct_users_in_audio_range INTEGER NOT NULL,
            |    toggled_microphone INTEGER NOT NULL DEFAULT 0,
            |    toggled_speakers INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(),
            parameters = 0,
        )
        // Copies every row, listing columns explicitly on both sides so experience_type is simply
        // left behind.
        driver.execute(
            identifier = null,
            sql =
                """
            |INSERT INTO pending_space_exit_copy(
            |space_instance_id,
            |is_owner_of_current_space,
            |space_map_id,
            |space_name,
            |space_type,
            |num_distinct_users_in_space_instance,
            |num_friends_in_space_instance,
            |num_breakout_parties_participated,
            |num_distinct_users_in_audio_range,
            |toggled_microphone,
            |toggled_speakers)
            |SELECT
            |space_instance_id,
            |is_owner_of_current_space,
            |space_map_id,
            |space_name,
            |space_type,
            |num_distinct_users_in_space_instance,
            |num_friends_in_space_instance,
            |num_breakout_parties_participated,
            |num_distinct_users_in_audio_range,
            |toggled_microphone,
            |toggled_speakers
            |FROM pending_space_exit
            """.trimMargin(),
            parameters = 0,
        )
        // The original has to be dropped before the rename, or the new name would clash with the
        // existing table.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE pending_space_exit
            """.trimMargin(),
            parameters = 0,
        )
        // After the rename, pending_space_exit has the same columns it had before step 27; step 39
        // then adds the club columns.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_space_exit_copy RENAME TO pending_space_exit
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 35 && newVersion > 35) {
        // First blur_status shape, without a timestamp; step 38 replaces it.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE blur_status (
            |    id TEXT PRIMARY KEY,
            |    status TEXT
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 36 && newVersion > 36) {
        // Existing pending party exits read 0 for the new count.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_party_exit ADD COLUMN num_unblurred_participants INTEGER NOT NULL  DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 37 && newVersion > 37) {
        // All three flags are NOT NULL DEFAULT 0, so rows stored before this step read 0 for each.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_party_exit ADD COLUMN did_play_game INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_party_exit ADD COLUMN did_watch_youtube INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_party_exit ADD COLUMN did_play_photobooth INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 38 && newVersion > 38) {
        // last_updated_time is NOT NULL with no default and cannot be added by ALTER TABLE, so the
        // table is dropped and rebuilt. Every stored blur status is lost.
        driver.execute(
            identifier = null,
            sql =
                """
            |DROP TABLE blur_status
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE blur_status (
            |    id TEXT PRIMARY KEY,
            |    status TEXT,
            |    last_updated_time INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }

      if (oldVersion <= 39 && newVersion > 39) {
        // club_id is nullable, and num_current_club_members gets default 0, so existing pending
        // space exits stay valid.
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_space_exit ADD COLUMN club_id TEXT
            """.trimMargin(),
            parameters = 0,
        )
        driver.execute(
            identifier = null,
            sql =
                """
            |ALTER TABLE pending_space_exit ADD COLUMN num_current_club_members INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
            parameters = 0,
        )
      }

      // This step brings the schema to version 41.
      if (oldVersion <= 40 && newVersion > 40) {
        // Same definition as create's, so upgraded and new databases match.
        driver.execute(
            identifier = null,
            sql =
                """
            |CREATE TABLE recently_joined_club (
            |    id TEXT PRIMARY KEY,
            |    last_joined_time INTEGER NOT NULL
            |)
            """.trimMargin(),
            parameters = 0,
        )
      }
      // This is the last step and brings the schema to version 42. The next change to the schema
      // needs a block for 42 and a higher version above.
      if (oldVersion <= 41 && newVersion > 41) {
        // None of the five tables built here is created by any earlier step. The CREATE TABLE
        // statements therefore find no existing table on a database upgraded through the steps
        // above.
        createVersion42Tables(driver)
      }
    }
  }
}
