/*
 * Stores and reads a cached party snapshot across five SQLite tables: the party row, its
 * participants, and its game, YouTube and photobooth activities. Each write runs one SQL statement
 * through the SqlDriver and then calls notifyQueries with the listener list of every select that
 * statement can affect. Each read returns a Query whose execute() runs its SELECT only when asked.
 * Typed values are turned into SQL columns and back through the adapters held on database. Reads
 * come in pairs: a generic overload that takes a positional mapper, and a typed overload that
 * builds the row data class from it.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.AccountId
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
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.storage.db.PartyDetailsQueries
import live.bunch.storage.db.Party_details
import live.bunch.storage.db.Party_details_game_activity
import live.bunch.storage.db.Party_details_participant
import live.bunch.storage.db.Party_details_youtube_activity

internal class PartyDetailsQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PartyDetailsQueries {
  /**
   * Each of these five lists holds the live Query objects for one select. A Query built below is
   * given its list, and the write methods pass the matching lists to notifyQueries so those
   * queries' listeners are told to re-read. A copy-on-write list lets listeners be added or
   * removed while a notification is iterating it.
   */
  internal val getPartyById: MutableList<Query<*>> = copyOnWriteList()

  internal val getParticipantsByPartyId: MutableList<Query<*>> = copyOnWriteList()

  internal val getGameActivity: MutableList<Query<*>> = copyOnWriteList()

  internal val getYouTubeActivity: MutableList<Query<*>> = copyOnWriteList()

  internal val getPhotoboothActivity: MutableList<Query<*>> = copyOnWriteList()

  public override fun insertOrReplaceParty(
    id: PartyId,
    last_updated_time: Timestamp,
    code: ShareCode.PartyCode,
    status: PartyStatus,
    type: PartyType,
    privacy_mode_is_locked: Boolean,
    space_instance_id: SpaceInstanceId?,
    mode: PartyMode
  ) {
    // The integer is the driver's key for this statement and is passed again to notifyQueries; the
    // trailing 8 is the number of bound parameters. On a clash with a unique or primary key,
    // SQLite deletes the old row and inserts this one.
    driver.execute(-371807951, """
        |INSERT OR REPLACE INTO party_details(
        |    id,
        |    last_updated_time,
        |    code,
        |    status,
        |    type,
        |    privacy_mode_is_locked,
        |    space_instance_id,
        |    mode
        |) VALUES (
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?
        |)
        """.trimMargin(), 8) {
          // Bind indexes are 1-based and follow the placeholder order of the column list above,
          // not the order of the mapper used for reads.
          bindString(1, database.party_detailsAdapter.idAdapter.encode(id))
          bindLong(2,
              database.party_detailsAdapter.last_updated_timeAdapter.encode(last_updated_time))
          bindString(3, database.party_detailsAdapter.codeAdapter.encode(code))
          bindString(4, database.party_detailsAdapter.statusAdapter.encode(status))
          bindString(5, database.party_detailsAdapter.typeAdapter.encode(type))
          // The boolean is stored as 1 or 0, and getPartyById decodes only 1 as true.
          bindLong(6, if (privacy_mode_is_locked) 1L else 0L)
          // A null space instance binds SQL NULL without calling the adapter. Reads mirror this: a
          // NULL column comes back as null before any decode.
          bindString(7, space_instance_id?.let {
              database.party_detailsAdapter.space_instance_idAdapter.encode(it) })
          bindString(8, database.party_detailsAdapter.modeAdapter.encode(mode))
        }
    // Only getPartyById observers are notified, even when REPLACE removes an older row.
    notifyQueries(-371807951) { database.partyDetailsQueries.getPartyById }
  }

  /**
   * Columns are read by position 0 to 7 from SELECT *. Every column except space_instance_id is
   * asserted with !!, so a NULL there throws NullPointerException when the row is mapped.
   * privacy_mode_is_locked compares against 1L, so a stored 2 would read as false.
   */
  public fun <T : Any> getPartyById(id: PartyId,
      mapper: (
    id: PartyId,
    last_updated_time: Timestamp,
    code: ShareCode.PartyCode,
    status: PartyStatus,
    type: PartyType,
    privacy_mode_is_locked: Boolean,
    space_instance_id: SpaceInstanceId?,
    mode: PartyMode
  ) -> T): Query<T> = GetPartyByIdQuery(id) { cursor ->
    mapper(
      database.party_detailsAdapter.idAdapter.decode(cursor.getString(0)!!),
      database.party_detailsAdapter.last_updated_timeAdapter.decode(cursor.getLong(1)!!),
      database.party_detailsAdapter.codeAdapter.decode(cursor.getString(2)!!),
      database.party_detailsAdapter.statusAdapter.decode(cursor.getString(3)!!),
      database.party_detailsAdapter.typeAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let { database.party_detailsAdapter.space_instance_idAdapter.decode(it) },
      database.party_detailsAdapter.modeAdapter.decode(cursor.getString(7)!!)
    )
  }

  /**
   * Wraps the generic overload, passing the Party_details constructor as the mapper.
   */
  public override fun getPartyById(id: PartyId): Query<Party_details> = getPartyById(id) { id_,
      last_updated_time, code, status, type, privacy_mode_is_locked, space_instance_id, mode ->
    Party_details(
      id_,
      last_updated_time,
      code,
      status,
      type,
      privacy_mode_is_locked,
      space_instance_id,
      mode
    )
  }

  public override fun insertOrReplaceParticipant(
    party_id: PartyId,
    account_id: AccountId,
    index_in_party: Long,
    app_rtc_user_id: RtcUserId,
    sdk_rtc_user_id: RtcUserId,
    game_status_game_key: GameKey?,
    game_status_status: GameStatus?
  ) {
    // INSERT OR REPLACE lets a participant be rewritten in place. Whether two rows clash depends
    // on the table's keys, which this class does not define.
    driver.execute(789403966, """
        |INSERT OR REPLACE INTO party_details_participant(party_id, account_id, index_in_party, app_rtc_user_id, sdk_rtc_user_id, game_status_game_key, game_status_status)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(1, database.party_details_participantAdapter.party_idAdapter.encode(party_id))
          bindString(2,
              database.party_details_participantAdapter.account_idAdapter.encode(account_id))
          // index_in_party is bound unchanged and is the sort key of getParticipantsByPartyId, so
          // callers set a participant's order through it.
          bindLong(3, index_in_party)
          bindString(4,
              database.party_details_participantAdapter.app_rtc_user_idAdapter.encode(app_rtc_user_id))
          bindString(5,
              database.party_details_participantAdapter.sdk_rtc_user_idAdapter.encode(sdk_rtc_user_id))
          bindString(6, game_status_game_key?.let {
              database.party_details_participantAdapter.game_status_game_keyAdapter.encode(it) })
          bindString(7, game_status_status?.let {
              database.party_details_participantAdapter.game_status_statusAdapter.encode(it) })
        }
    // Only participant observers are notified; getPartyById listeners are not told of participant
    // changes.
    notifyQueries(789403966) { database.partyDetailsQueries.getParticipantsByPartyId }
  }

  public override fun deleteParticipantsByPartyId(partyId: PartyId) {
    // Removes every participant row for the party. Matching zero rows is not an error and still
    // triggers the notification below.
    driver.execute(1573879868, """DELETE FROM party_details_participant WHERE party_id = ?""", 1) {
          bindString(1, database.party_details_participantAdapter.party_idAdapter.encode(partyId))
        }
    notifyQueries(1573879868) { database.partyDetailsQueries.getParticipantsByPartyId }
  }

  /**
   * The mapper reads index_in_party at position 0 and party_id at 1, which differs from the
   * insert's parameter order. With SELECT *, these positions follow the table's declared column
   * order.
   */
  public fun <T : Any> getParticipantsByPartyId(id: PartyId,
      mapper: (
    index_in_party: Long,
    party_id: PartyId,
    account_id: AccountId,
    app_rtc_user_id: RtcUserId,
    sdk_rtc_user_id: RtcUserId,
    game_status_game_key: GameKey?,
    game_status_status: GameStatus?
  ) -> T): Query<T> = GetParticipantsByPartyIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      database.party_details_participantAdapter.party_idAdapter.decode(cursor.getString(1)!!),
      database.party_details_participantAdapter.account_idAdapter.decode(cursor.getString(2)!!),
      database.party_details_participantAdapter.app_rtc_user_idAdapter.decode(cursor.getString(3)!!),
      database.party_details_participantAdapter.sdk_rtc_user_idAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)?.let {
        // The game key and game status are decoded independently, so one can be null while the
        // other is set.
        database.party_details_participantAdapter.game_status_game_keyAdapter.decode(it) },
      cursor.getString(6)?.let {
        database.party_details_participantAdapter.game_status_statusAdapter.decode(it) }
    )
  }

  public override fun getParticipantsByPartyId(id: PartyId): Query<Party_details_participant> =
      getParticipantsByPartyId(id) { index_in_party, party_id, account_id, app_rtc_user_id,
      sdk_rtc_user_id, game_status_game_key, game_status_status ->
    Party_details_participant(
      index_in_party,
      party_id,
      account_id,
      app_rtc_user_id,
      sdk_rtc_user_id,
      game_status_game_key,
      game_status_status
    )
  }

  public override fun markStale(id: PartyId) {
    // Writes a raw 0 straight into last_updated_time, bypassing the adapter. getPartyById then
    // returns whatever Timestamp the adapter decodes from 0, while the rest of the row stays
    // untouched. An id with no row matches nothing.
    driver.execute(-267631447, """
        |UPDATE party_details
        |SET last_updated_time = 0
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(1, database.party_detailsAdapter.idAdapter.encode(id))
        }
    notifyQueries(-267631447) { database.partyDetailsQueries.getPartyById }
  }

  public override fun deleteAll() {
    // Only party_details is deleted here; the other tables are not named in this statement.
    driver.execute(324032467, """DELETE FROM party_details""", 0)
    notifyQueries(324032467) {
      // The + operator joins the five listener lists into one new list, so observers of every
      // select in this class re-read after the delete, whatever the schema does to the other
      // tables.
      database.partyDetailsQueries.getGameActivity +
      database.partyDetailsQueries.getPhotoboothActivity +
      database.partyDetailsQueries.getYouTubeActivity +
      database.partyDetailsQueries.getParticipantsByPartyId +
      database.partyDetailsQueries.getPartyById
    }
  }

  public override fun deleteGameActivityByPartyId(party_id: PartyId) {
    // Clears every game activity row for the party. Because insertGameActivity is a plain INSERT,
    // this is how old rows are removed before new ones are written.
    driver.execute(-1671362597, """
        |DELETE FROM party_details_game_activity
        |WHERE party_id = ?
        """.trimMargin(), 1) {
          bindString(1,
              database.party_details_game_activityAdapter.party_idAdapter.encode(party_id))
        }
    notifyQueries(-1671362597) { database.partyDetailsQueries.getGameActivity }
  }

  public override fun deleteYouTubeActivityByPartyId(party_id: PartyId) {
    // Clears every YouTube activity row for the party, the counterpart of the plain INSERT in
    // insertYouTubeActivity.
    driver.execute(-1841201146, """
        |DELETE FROM party_details_youtube_activity
        |WHERE party_id = ?
        """.trimMargin(), 1) {
          bindString(1,
              database.party_details_youtube_activityAdapter.party_idAdapter.encode(party_id))
        }
    notifyQueries(-1841201146) { database.partyDetailsQueries.getYouTubeActivity }
  }

  public override fun insertGameActivity(
    party_id: PartyId,
    game_key: GameKey,
    game_session_id: GameSessionId,
    game_host: AccountId?
  ) {
    // A plain INSERT rather than INSERT OR REPLACE: a row that breaks a table constraint makes the
    // driver call fail instead of overwriting the old row.
    driver.execute(-550460611, """
        |INSERT INTO party_details_game_activity (party_id, game_key, game_session_id, game_host)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, database.party_details_game_activityAdapter.party_idAdapter.encode(party_id))
          bindString(2, database.party_details_game_activityAdapter.game_keyAdapter.encode(game_key))
          bindString(3,
              database.party_details_game_activityAdapter.game_session_idAdapter.encode(game_session_id))
          // game_host is optional; null binds SQL NULL and reads back as null.
          bindString(4, game_host?.let {
              database.party_details_game_activityAdapter.game_hostAdapter.encode(it) })
        }
    notifyQueries(-550460611) { database.partyDetailsQueries.getGameActivity }
  }

  /**
   * Reads four columns by position. game_host is the only column that may be NULL without failing
   * the !! checks.
   */
  public fun <T : Any> getGameActivity(party_id: PartyId, mapper: (
    party_id: PartyId,
    game_key: GameKey,
    game_session_id: GameSessionId,
    game_host: AccountId?
  ) -> T): Query<T> = GetGameActivityQuery(party_id) { cursor ->
    mapper(
      database.party_details_game_activityAdapter.party_idAdapter.decode(cursor.getString(0)!!),
      database.party_details_game_activityAdapter.game_keyAdapter.decode(cursor.getString(1)!!),
      database.party_details_game_activityAdapter.game_session_idAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)?.let {
        database.party_details_game_activityAdapter.game_hostAdapter.decode(it) }
    )
  }

  /**
   * Wraps the generic overload with the Party_details_game_activity constructor.
   */
  public override fun getGameActivity(party_id: PartyId): Query<Party_details_game_activity> =
      getGameActivity(party_id) { party_id_, game_key, game_session_id, game_host ->
    Party_details_game_activity(
      party_id_,
      game_key,
      game_session_id,
      game_host
    )
  }

  public override fun insertYouTubeActivity(
    party_id: PartyId,
    selected_by_account_id: AccountId,
    video_id: YouTubeVideoId,
    title: String,
    description: String,
    thumbnail_url: URL,
    view_count: Long,
    upload_time: Timestamp,
    channel_title: String,
    channel_thumbnail_url: URL
  ) {
    // There are ten placeholders, bound in the column order listed. The blank lines inside the SQL
    // text only space out the statement.
    driver.execute(-34837546, """
        |INSERT INTO party_details_youtube_activity (
        |    party_id,
        |    selected_by_account_id,
        |
        |    video_id,
        |    title,
        |    description,
        |    thumbnail_url,
        |    view_count,
        |    upload_time,
        |
        |    channel_title,
        |    channel_thumbnail_url
        |)
        |VALUES (
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?
        |)
        """.trimMargin(), 10) {
          bindString(1,
              database.party_details_youtube_activityAdapter.party_idAdapter.encode(party_id))
          bindString(2,
              database.party_details_youtube_activityAdapter.selected_by_account_idAdapter.encode(selected_by_account_id))
          bindString(3, database.party_details_youtube_activityAdapter.video_idAdapter.encode(video_id))
          // title, description and channel_title are plain strings bound without an adapter,
          // unlike the typed columns around them.
          bindString(4, title)
          bindString(5, description)
          bindString(6,
              database.party_details_youtube_activityAdapter.thumbnail_urlAdapter.encode(thumbnail_url))
          bindLong(7, view_count)
          // upload_time goes through its adapter to a Long, just as last_updated_time does for
          // parties.
          bindLong(8,
              database.party_details_youtube_activityAdapter.upload_timeAdapter.encode(upload_time))
          bindString(9, channel_title)
          bindString(10,
              database.party_details_youtube_activityAdapter.channel_thumbnail_urlAdapter.encode(channel_thumbnail_url))
        }
    notifyQueries(-34837546) { database.partyDetailsQueries.getYouTubeActivity }
  }

  /**
   * The mapper takes video_id at position 1 and selected_by_account_id at 2, the reverse of the
   * insert's parameter order. These positions come from the table's column order under SELECT *.
   * All ten columns are asserted non-null.
   */
  public fun <T : Any> getYouTubeActivity(party_id: PartyId, mapper: (
    party_id: PartyId,
    video_id: YouTubeVideoId,
    selected_by_account_id: AccountId,
    title: String,
    description: String,
    thumbnail_url: URL,
    view_count: Long,
    upload_time: Timestamp,
    channel_title: String,
    channel_thumbnail_url: URL
  ) -> T): Query<T> = GetYouTubeActivityQuery(party_id) { cursor ->
    mapper(
      database.party_details_youtube_activityAdapter.party_idAdapter.decode(cursor.getString(0)!!),
      database.party_details_youtube_activityAdapter.video_idAdapter.decode(cursor.getString(1)!!),
      database.party_details_youtube_activityAdapter.selected_by_account_idAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.party_details_youtube_activityAdapter.thumbnail_urlAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6)!!,
      database.party_details_youtube_activityAdapter.upload_timeAdapter.decode(cursor.getLong(7)!!),
      cursor.getString(8)!!,
      database.party_details_youtube_activityAdapter.channel_thumbnail_urlAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Wraps the generic overload, keeping the same argument order for the
   * Party_details_youtube_activity constructor.
   */
  public override fun getYouTubeActivity(party_id: PartyId): Query<Party_details_youtube_activity> =
      getYouTubeActivity(party_id) { party_id_, video_id, selected_by_account_id, title, description,
      thumbnail_url, view_count, upload_time, channel_title, channel_thumbnail_url ->
    Party_details_youtube_activity(
      party_id_,
      video_id,
      selected_by_account_id,
      title,
      description,
      thumbnail_url,
      view_count,
      upload_time,
      channel_title,
      channel_thumbnail_url
    )
  }

  public override fun insertPhotoboothActivity(party_id: PartyId) {
    // Only party_id is stored, so a party's photobooth activity is recorded by the presence of a
    // row.
    driver.execute(574313743, """
        |INSERT INTO party_details_photobooth_activity (party_id)
        |VALUES (?)
        """.trimMargin(), 1) {
          bindString(1,
              database.party_details_photobooth_activityAdapter.party_idAdapter.encode(party_id))
        }
    notifyQueries(574313743) { database.partyDetailsQueries.getPhotoboothActivity }
  }

  /**
   * There is no mapper overload here: each row decodes straight to its PartyId, so the result
   * shows only how many matching rows exist.
   */
  public override fun getPhotoboothActivity(party_id: PartyId): Query<PartyId> =
      GetPhotoboothActivityQuery(party_id) { cursor ->
    database.party_details_photobooth_activityAdapter.party_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * An inner class, so execute() reaches the enclosing driver and adapters. Passing getPartyById
   * to the Query constructor ties this query to the list that insertOrReplaceParty, markStale and
   * deleteAll notify.
   */
  private inner class GetPartyByIdQuery<out T : Any>(
    public val id: PartyId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPartyById, mapper) {
    /**
     * The id is encoded when the query executes, not when it is built, so each re-run after a
     * notification binds the same id afresh.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1946636325, """SELECT * FROM party_details WHERE id = ?""", 1) {
          bindString(1, database.party_detailsAdapter.idAdapter.encode(id))
        }

    /**
     * The label names the source statement, which makes the query easy to identify in logs.
     */
    public override fun toString(): String = "PartyDetails.sq:getPartyById"
  }

  private inner class GetParticipantsByPartyIdQuery<out T : Any>(
    public val id: PartyId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getParticipantsByPartyId, mapper) {
    /**
     * ORDER BY index_in_party returns participants in their stored order, for example 0, 1, 2,
     * whatever order they were inserted in.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(523585367, """SELECT * FROM party_details_participant
        |WHERE party_id = ?
        |ORDER BY index_in_party""".trimMargin(), 1) {
          bindString(1, database.party_details_participantAdapter.party_idAdapter.encode(id))
        }

    public override fun toString(): String = "PartyDetails.sq:getParticipantsByPartyId"
  }

  private inner class GetGameActivityQuery<out T : Any>(
    public val party_id: PartyId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getGameActivity, mapper) {
    /**
     * Returns every game activity row for the party in no stated order; with no matching rows the
     * cursor is empty.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1241036364, """
    |SELECT *
    |FROM party_details_game_activity
    |WHERE party_id = ?
    """.trimMargin(), 1) {
          bindString(1,
              database.party_details_game_activityAdapter.party_idAdapter.encode(party_id))
        }

    public override fun toString(): String = "PartyDetails.sq:getGameActivity"
  }

  private inner class GetYouTubeActivityQuery<out T : Any>(
    public val party_id: PartyId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getYouTubeActivity, mapper) {
    /**
     * Returns every YouTube activity row for the party; the rows are not sorted.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-83747329, """
    |SELECT *
    |FROM party_details_youtube_activity
    |WHERE party_id = ?
    """.trimMargin(), 1) {
          bindString(1,
              database.party_details_youtube_activityAdapter.party_idAdapter.encode(party_id))
        }

    public override fun toString(): String = "PartyDetails.sq:getYouTubeActivity"
  }

  private inner class GetPhotoboothActivityQuery<out T : Any>(
    public val party_id: PartyId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPhotoboothActivity, mapper) {
    /**
     * Returns one row per stored photobooth entry for the party; the plain INSERT above does not
     * stop duplicates on its own.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-503118266, """
    |SELECT *
    |FROM party_details_photobooth_activity
    |WHERE party_id = ?
    """.trimMargin(), 1) {
          bindString(1,
              database.party_details_photobooth_activityAdapter.party_idAdapter.encode(party_id))
        }

    public override fun toString(): String = "PartyDetails.sq:getPhotoboothActivity"
  }
}
