/*
 * Records a pending exit from a space in the pending_space_exit table, running each statement on a
 * SQL driver. setPendingExit inserts the row with its identity fields and with counters and flags
 * at zero. The update methods overwrite single columns, getPendingExit reads rows back through
 * column adapters, and clearPendingExit deletes them. Every write ends by notifying the listeners
 * held in getPendingExit, so live queries built from it run again. The update statements have no
 * WHERE clause, so they apply to every row.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpaceType
import live.bunch.storage.db.PendingSpaceExitQueries
import live.bunch.storage.db.Pending_space_exit

/**
 * Transaction support comes from TransacterImpl on the same driver; database supplies the column
 * adapters and the listener list that writes notify.
 */
internal class PendingSpaceExitQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), PendingSpaceExitQueries {
  /**
   * Listeners of every Query built by getPendingExit; each write method passes this list to
   * notifyQueries so those queries run again.
   */
  internal val getPendingExit: MutableList<Query<*>> = copyOnWriteList()

  public override fun clearPendingExit(): Unit {
    // Deletes every row, not a single one, and then notifies so observers see the empty result.
    driver.execute(389809212, """DELETE FROM pending_space_exit""", 0)
    notifyQueries(389809212, { database.pendingSpaceExitQueries.getPendingExit })
  }

  public override fun setPendingExit(
    spaceInstanceId: SpaceInstanceId,
    spaceMapId: AssetId?,
    spaceName: SpaceName,
    spaceType: SpaceType?,
    numDistinctUsersInSpaceInstance: Long,
    clubId: ClubId?,
  ): Unit {
    // INSERT OR IGNORE skips the insert when the new row would break a table constraint, so an
    // existing row keeps its counters and flags. A new row starts with is_owner_of_current_space,
    // the other counts, both toggles and num_current_club_members at 0, so only six values are
    // bound.
    driver.execute(646749191, """
        |INSERT OR IGNORE INTO pending_space_exit(space_instance_id, is_owner_of_current_space, space_map_id, space_name, space_type, num_distinct_users_in_space_instance, num_friends_in_space_instance, num_breakout_parties_participated, num_distinct_users_in_audio_range, toggled_microphone, toggled_speakers, club_id, num_current_club_members)
        |VALUES (?, 0, ?, ?, ?, ?, 0, 0, 0, 0, 0, ?, 0)
        """.trimMargin(), 6) {
          // Bind indexes follow the order of the ? placeholders: 1 instance id, 2 map id, 3 name,
          // 4 type, 5 user count, 6 club id.
          bindString(1, database.pending_space_exitAdapter.space_instance_idAdapter.encode(spaceInstanceId))
          // An absent optional value is bound as SQL NULL and is not encoded.
          bindString(2, spaceMapId?.let { database.pending_space_exitAdapter.space_map_idAdapter.encode(it) })
          bindString(3, database.pending_space_exitAdapter.space_nameAdapter.encode(spaceName))
          bindString(4, spaceType?.let { database.pending_space_exitAdapter.space_typeAdapter.encode(it) })
          bindLong(5, numDistinctUsersInSpaceInstance)
          bindString(6, clubId?.let { database.pending_space_exitAdapter.club_idAdapter.encode(it) })
        }
    notifyQueries(646749191, { database.pendingSpaceExitQueries.getPendingExit })
  }

  /**
   * Reads columns by position, 0 to 12, in SELECT order. Boolean columns read as true only when
   * stored as 1, so 0 or any other number reads as false. Required columns use !!, so a NULL there
   * throws when the row is mapped, while the three nullable columns are decoded only when present.
   */
  public fun <T : Any> getPendingExit(mapper: (
    space_instance_id: SpaceInstanceId,
    is_owner_of_current_space: Boolean,
    space_map_id: AssetId?,
    space_name: SpaceName,
    space_type: SpaceType?,
    num_distinct_users_in_space_instance: Long,
    num_friends_in_space_instance: Long,
    num_breakout_parties_participated: Long,
    num_distinct_users_in_audio_range: Long,
    toggled_microphone: Boolean,
    toggled_speakers: Boolean,
    club_id: ClubId?,
    num_current_club_members: Long,
  ) -> T): Query<T> = Query(-1876481901, getPendingExit, driver, "PendingSpaceExit.sq",
      "getPendingExit",
      """
      |SELECT space_instance_id, is_owner_of_current_space, space_map_id, space_name, space_type, num_distinct_users_in_space_instance, num_friends_in_space_instance, num_breakout_parties_participated, num_distinct_users_in_audio_range, toggled_microphone, toggled_speakers, club_id, num_current_club_members
      |FROM pending_space_exit
      """.trimMargin()) { cursor ->
    mapper(
      database.pending_space_exitAdapter.space_instance_idAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!! == 1L,
      cursor.getString(2)?.let { database.pending_space_exitAdapter.space_map_idAdapter.decode(it) },
      database.pending_space_exitAdapter.space_nameAdapter.decode(cursor.getString(3)!!),
      cursor.getString(4)?.let { database.pending_space_exitAdapter.space_typeAdapter.decode(it) },
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!! == 1L,
      cursor.getString(11)?.let { database.pending_space_exitAdapter.club_idAdapter.decode(it) },
      cursor.getLong(12)!!
    )
  }

  /**
   * Maps each row field for field, in column order, into Pending_space_exit.
   */
  public override fun getPendingExit(): Query<Pending_space_exit> = getPendingExit { space_instance_id,
      is_owner_of_current_space, space_map_id, space_name, space_type,
      num_distinct_users_in_space_instance, num_friends_in_space_instance,
      num_breakout_parties_participated, num_distinct_users_in_audio_range,
      toggled_microphone, toggled_speakers, club_id, num_current_club_members ->
    Pending_space_exit(
      space_instance_id,
      is_owner_of_current_space,
      space_map_id,
      space_name,
      space_type,
      num_distinct_users_in_space_instance,
      num_friends_in_space_instance,
      num_breakout_parties_participated,
      num_distinct_users_in_audio_range,
      toggled_microphone,
      toggled_speakers,
      club_id,
      num_current_club_members
    )
  }

  /**
   * Stores true as 1 and false as 0, which matches the == 1L check used when reading.
   */
  public override fun updateIsOwnerOfCurrentSpace(isOwnerOfCurrentSpace: Boolean): Unit {
    // With no WHERE clause every row is updated; on an empty table nothing changes, but listeners
    // are still notified.
    driver.execute(45964112, """
        |UPDATE pending_space_exit
        |SET is_owner_of_current_space = ?
        """.trimMargin(), 1) {
          bindLong(1, if (isOwnerOfCurrentSpace) 1L else 0L)
        }
    notifyQueries(45964112, { database.pendingSpaceExitQueries.getPendingExit })
  }

  /**
   * Overwrites the stored count and does not add to it: a call with 3 and then one with 5 leaves
   * 5.
   */
  public override fun updateNumDistinctUsersInSpaceInstance(numDistinctUsersInSpaceInstance: Long): Unit {
    driver.execute(324747315, """
        |UPDATE pending_space_exit
        |SET num_distinct_users_in_space_instance = ?
        """.trimMargin(), 1) {
          bindLong(1, numDistinctUsersInSpaceInstance)
        }
    notifyQueries(324747315, { database.pendingSpaceExitQueries.getPendingExit })
  }

  public override fun updateNumFriendsInSpaceInstance(numFriendsInSpaceInstance: Long): Unit {
    driver.execute(-809861462, """
        |UPDATE pending_space_exit
        |SET num_friends_in_space_instance = ?
        """.trimMargin(), 1) {
          bindLong(1, numFriendsInSpaceInstance)
        }
    notifyQueries(-809861462, { database.pendingSpaceExitQueries.getPendingExit })
  }

  public override fun updateNumBreakoutPartiesParticipated(numBreakoutPartiesParticipated: Long):
      Unit {
    driver.execute(518669618, """
        |UPDATE pending_space_exit
        |SET num_breakout_parties_participated = ?
        """.trimMargin(), 1) {
          bindLong(1, numBreakoutPartiesParticipated)
        }
    notifyQueries(518669618, { database.pendingSpaceExitQueries.getPendingExit })
  }

  public override fun updateNumDistinctUsersInAudioRange(numDistinctUsersInAudioRange: Long):
      Unit {
    driver.execute(-563611249, """
        |UPDATE pending_space_exit
        |SET num_distinct_users_in_audio_range = ?
        """.trimMargin(), 1) {
          bindLong(1, numDistinctUsersInAudioRange)
        }
    notifyQueries(-563611249, { database.pendingSpaceExitQueries.getPendingExit })
  }

  /**
   * Sets the flag only to 1; among these methods it goes back to 0 only when the table is cleared
   * and a new row is inserted.
   */
  public override fun setToggledMicrophone(): Unit {
    driver.execute(-1283609588, """
        |UPDATE pending_space_exit
        |SET toggled_microphone = 1
        """.trimMargin(), 0)
    notifyQueries(-1283609588, { database.pendingSpaceExitQueries.getPendingExit })
  }

  /**
   * A one-way flag for the speakers column, like setToggledMicrophone.
   */
  public override fun setToggledSpeakers(): Unit {
    driver.execute(-845806666, """
        |UPDATE pending_space_exit
        |SET toggled_speakers = 1
        """.trimMargin(), 0)
    notifyQueries(-845806666, { database.pendingSpaceExitQueries.getPendingExit })
  }

  public override fun updateNumCurrentClubMembers(numCurrentClubMembers: Long): Unit {
    driver.execute(158390067, """
        |UPDATE pending_space_exit
        |SET num_current_club_members = ?
        """.trimMargin(), 1) {
          bindLong(1, numCurrentClubMembers)
        }
    // As in every write here, notification comes after execute, so queries that run again read the
    // new value.
    notifyQueries(158390067, { database.pendingSpaceExitQueries.getPendingExit })
  }
}
