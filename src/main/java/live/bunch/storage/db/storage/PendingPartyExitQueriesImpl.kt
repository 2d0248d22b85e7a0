/*
 * Keeps one pending party-exit record in SQLite through a SqlDriver, along with a participant
 * table and a played-game table, and reads them back as live queries. Each read returns a Query
 * that holds one of the listener lists declared below. Each write runs its SQL and then calls
 * notifyQueries with the lists whose results it may have changed, so open queries re-run. None of
 * the UPDATE statements has a WHERE clause, so each one touches every row of pending_party_exit
 * and does nothing while the table is empty.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyId
import live.bunch.storage.db.GetPendingExit
import live.bunch.storage.db.GetPendingExitGames
import live.bunch.storage.db.PendingPartyExitQueries

/**
 * Extends TransacterImpl, which supplies notifyQueries and transaction support on the same driver,
 * and uses the adapters held by database to convert the model id and key types to and from stored
 * strings.
 */
internal class PendingPartyExitQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PendingPartyExitQueries {
  /**
   * Listeners for the getPendingExit queries, notified by clearPendingExit, setPendingExit and
   * every UPDATE of pending_party_exit.
   */
  internal val getPendingExit: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for the participant query, notified by addParticipant and
   * clearPendingExitParticipants.
   */
  internal val getPendingExitParticipants: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for the ordered game query, notified by addPlayedGame and
   * clearPendingExitPlayedGames.
   */
  internal val getPendingExitGames: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Notified together with getPendingExitGames whenever the played-game table changes.
   */
  internal val getPendingExitMostRecentGame: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by index in the same order as the SELECT list. Booleans are stored as integers,
   * and only 1 maps to true, so a stored 2 reads as false. Every `!!` throws if that column holds
   * NULL.
   */
  public fun <T : Any> getPendingExit(mapper: (
    party_id: PartyId,
    initially_locked: Boolean,
    toggled_camera: Boolean,
    toggled_microphone: Boolean,
    toggled_speakers: Boolean,
    num_max_participants: Long,
    currently_locked: Boolean,
    num_friends_in_party: Long,
    num_unblurred_participants: Long,
    did_play_game: Boolean,
    did_watch_youtube: Boolean,
    did_play_photobooth: Boolean
  ) -> T): Query<T> = Query(396864115, getPendingExit, driver, "PendingPartyExit.sq",
      "getPendingExit", """
  |SELECT party_id, initially_locked, toggled_camera, toggled_microphone, toggled_speakers, num_max_participants, currently_locked, num_friends_in_party, num_unblurred_participants, did_play_game, did_watch_youtube, did_play_photobooth
  |FROM pending_party_exit
  """.trimMargin()) { cursor ->
    mapper(
      database.pending_party_exitAdapter.party_idAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!!,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!! == 1L,
      cursor.getLong(11)!! == 1L
    )
  }

  /**
   * Maps each row straight into a GetPendingExit, keeping the column order of the mapper above.
   */
  public override fun getPendingExit(): Query<GetPendingExit> = getPendingExit { party_id,
      initially_locked, toggled_camera, toggled_microphone, toggled_speakers, num_max_participants,
      currently_locked, num_friends_in_party, num_unblurred_participants, did_play_game,
      did_watch_youtube, did_play_photobooth ->
    GetPendingExit(
      party_id,
      initially_locked,
      toggled_camera,
      toggled_microphone,
      toggled_speakers,
      num_max_participants,
      currently_locked,
      num_friends_in_party,
      num_unblurred_participants,
      did_play_game,
      did_watch_youtube,
      did_play_photobooth
    )
  }

  /**
   * Decodes each stored string into an AccountId with the participant adapter, and throws on a
   * NULL account_id.
   */
  public override fun getPendingExitParticipants(): Query<AccountId> =
      Query(-1876958797, getPendingExitParticipants, driver, "PendingPartyExit.sq",
      "getPendingExitParticipants", """
  |SELECT account_id
  |FROM pending_party_exit_participants
  """.trimMargin()) { cursor ->
    database.pending_party_exit_participantsAdapter.account_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * game_key is nullable, so a NULL column reaches the mapper as null without going through the
   * adapter. Rows come back in ascending played_index order.
   */
  public fun <T : Any> getPendingExitGames(mapper: (game_key: GameKey?) -> T): Query<T> =
      Query(2028349454, getPendingExitGames, driver, "PendingPartyExit.sq",
      "getPendingExitGames", """
  |SELECT game_key
  |FROM pending_party_exit_played_games
  |ORDER BY played_index
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)?.let {
              database.pending_party_exit_played_gamesAdapter.game_keyAdapter.decode(it)
          }
    )
  }

  /**
   * Wraps each possibly-null key in GetPendingExitGames.
   */
  public override fun getPendingExitGames(): Query<GetPendingExitGames> = getPendingExitGames {
      game_key ->
    GetPendingExitGames(
      game_key
    )
  }

  /**
   * Removes the whole exit record but leaves the participant and game tables alone; those have
   * their own clear methods.
   */
  public override fun clearPendingExit() {
    driver.execute(-1063023076, """DELETE FROM pending_party_exit""", 0)
    notifyQueries(-1063023076) { getPendingExit }
  }

  /**
   * Both game-related listener lists are notified because both depend on this table.
   */
  public override fun clearPendingExitPlayedGames() {
    driver.execute(1476781042, """DELETE FROM pending_party_exit_played_games""", 0)
    notifyQueries(1476781042) {
        getPendingExitMostRecentGame + getPendingExitGames }
  }

  public override fun clearPendingExitParticipants() {
    driver.execute(1004441564, """DELETE FROM pending_party_exit_participants""", 0)
    notifyQueries(1004441564) { getPendingExitParticipants }
  }

  /**
   * The four placeholders bind party_id, initially_locked, num_max_participants and
   * currently_locked, in that order. The toggle and count columns are written as 0. For example,
   * (id, true, 3) inserts party_id=id, initially_locked=1, toggles=0, num_max_participants=3,
   * currently_locked=1 and both counts=0. Because of OR IGNORE, a row that would break a
   * uniqueness constraint is skipped silently instead of raising an error.
   */
  public override fun setPendingExit(
    partyId: PartyId,
    initiallyLocked: Boolean,
    numParticipants: Long
  ) {
    driver.execute(-1374872089, """
        |INSERT OR IGNORE INTO pending_party_exit(party_id, initially_locked, toggled_camera, toggled_microphone, toggled_speakers, num_max_participants, currently_locked, num_friends_in_party, num_unblurred_participants)
        |VALUES (?, ?, 0, 0, 0,?, ?, 0, 0)
        """.trimMargin(), 4) {
      bindString(1, database.pending_party_exitAdapter.party_idAdapter.encode(partyId))
      bindLong(2, if (initiallyLocked) 1L else 0L)
      bindLong(3, numParticipants)
      // currently_locked starts out equal to initially_locked
      bindLong(4, if (initiallyLocked == false) 0L else 1L)
    }
    notifyQueries(-1374872089) { getPendingExit }
  }

  /**
   * Overwrites the stored maximum with the given value, even if it is smaller.
   */
  public override fun updateMaxParticipants(numMaxParticipants: Long) {
    driver.execute(1211832391, """
        |UPDATE pending_party_exit
        |SET num_max_participants = ?
        """.trimMargin(), 1) {
      bindLong(1, numMaxParticipants)
    }
    notifyQueries(1211832391) { getPendingExit }
  }

  /**
   * This flag and the other set* flags only ever move to 1 here. Once set, a flag stays set until
   * clearPendingExit deletes the row.
   */
  public override fun setToggledCamera() {
    driver.execute(-1554439961, """
        |UPDATE pending_party_exit
        |SET toggled_camera = 1
        """.trimMargin(), 0)
    notifyQueries(-1554439961) { getPendingExit }
  }

  public override fun setToggledMicrophone() {
    driver.execute(-397589012, """
        |UPDATE pending_party_exit
        |SET toggled_microphone = 1
        """.trimMargin(), 0)
    notifyQueries(-397589012) { getPendingExit }
  }

  public override fun setToggledSpeakers() {
    driver.execute(-1153264234, """
        |UPDATE pending_party_exit
        |SET toggled_speakers = 1
        """.trimMargin(), 0)
    notifyQueries(-1153264234) { getPendingExit }
  }

  /**
   * Only currently_locked changes, so initially_locked keeps the value from setPendingExit.
   */
  public override fun updateCurrentlyLocked(currentlyLocked: Boolean) {
    driver.execute(-304979821, """
        |UPDATE pending_party_exit
        |SET currently_locked = ?
        """.trimMargin(), 1) {
      bindLong(1, if (currentlyLocked) 1L else 0L)
    }
    notifyQueries(-304979821) { getPendingExit }
  }

  /**
   * Stores the given count as is, replacing the old value rather than adding to it.
   */
  public override fun updateNumFriendsInParty(numFriendsInParty: Long) {
    driver.execute(-1396175115, """
        |UPDATE pending_party_exit
        |SET num_friends_in_party = ?
        """.trimMargin(), 1) {
      bindLong(1, numFriendsInParty)
    }
    notifyQueries(-1396175115) { getPendingExit }
  }

  /**
   * A plain INSERT, so repeated keys and null keys each add a new row. A null gameKey binds SQL
   * NULL.
   */
  public override fun addPlayedGame(gameKey: GameKey?) {
    driver.execute(1268829714, """
        |INSERT INTO pending_party_exit_played_games(game_key)
        |VALUES (?)
        """.trimMargin(), 1) {
      bindString(1, gameKey?.let {
              database.pending_party_exit_played_gamesAdapter.game_keyAdapter.encode(it)
          })
    }
    notifyQueries(1268829714) {
        getPendingExitMostRecentGame + getPendingExitGames }
  }

  /**
   * OR IGNORE lets a duplicate account fail quietly when the schema makes account_id unique, so
   * callers may call this more than once.
   */
  public override fun addParticipant(account_id: AccountId) {
    driver.execute(1312845862, """
        |INSERT OR IGNORE INTO pending_party_exit_participants(account_id)
        |VALUES (?)
        """.trimMargin(), 1) {
      bindString(1,
          database.pending_party_exit_participantsAdapter.account_idAdapter.encode(account_id))
    }
    notifyQueries(1312845862) { getPendingExitParticipants }
  }

  /**
   * Replaces the stored count in every row of the exit record.
   */
  public override fun updateNumUnblurredParticipants(num_unblurred_participants: Long) {
    driver.execute(-1068349784, """
        |UPDATE pending_party_exit
        |SET num_unblurred_participants = ?
        """.trimMargin(), 1) {
      bindLong(1, num_unblurred_participants)
    }
    notifyQueries(-1068349784) { getPendingExit }
  }

  /**
   * The flag is set to 1 without checking the played-game table.
   */
  public override fun setDidPlayGame() {
    driver.execute(632853879, """
        |UPDATE pending_party_exit
        |SET did_play_game = 1
        """.trimMargin(), 0)
    notifyQueries(632853879) { getPendingExit }
  }

  /**
   * Marks the exit record as having watched YouTube, and notifies getPendingExit listeners.
   */
  public override fun setDidWatchYoutube() {
    driver.execute(-1193063675, """
        |UPDATE pending_party_exit
        |SET did_watch_youtube = 1
        """.trimMargin(), 0)
    notifyQueries(-1193063675) { getPendingExit }
  }

  /**
   * Marks the exit record as having used the photobooth, and notifies getPendingExit listeners.
   */
  public override fun setDidPlayPhotobooth() {
    driver.execute(-470727031, """
        |UPDATE pending_party_exit
        |SET did_play_photobooth = 1
        """.trimMargin(), 0)
    notifyQueries(-470727031) { getPendingExit }
  }
}
