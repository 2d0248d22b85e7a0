/*
 * Keeps recently joined clubs in the recently_joined_club table and reads their ids back, with the
 * latest join first. Each Query built by getRecentlyJoinedClubs is tied to the listener list of
 * the same name. Both writes notify that list after they run, so live readers re-run after an
 * insert or a clear. Club ids and times pass through the database's adapters and are stored as a
 * string and a long.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.Timestamp
import live.bunch.model.clubs.ClubId
import live.bunch.storage.db.RecentlyJoinedClubQueries

internal class RecentlyJoinedClubQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RecentlyJoinedClubQueries {
  /**
   * This list is passed to every Query that getRecentlyJoinedClubs builds. The insert and clear
   * notify it so those queries' listeners learn of changes.
   */
  internal val getRecentlyJoinedClubs: MutableList<Query<*>> = copyOnWriteList()

  override fun getRecentlyJoinedClubs(): Query<ClubId> = Query(2128646756, getRecentlyJoinedClubs,
      driver, "RecentlyJoinedClub.sq", "getRecentlyJoinedClubs",
      "SELECT id FROM recently_joined_club ORDER BY last_joined_time DESC") { cursor ->
    database.recently_joined_clubAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  override fun insertRecentlyJoinedClub(id: ClubId, last_joined_time: Timestamp) {
    // Under SQLite's OR REPLACE, an existing row that clashes on a unique key is replaced rather
    // than making the insert fail.
    driver.execute(-967838418,
        """
    |INSERT OR REPLACE INTO recently_joined_club(id, last_joined_time)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, database.recently_joined_clubAdapter.idAdapter.encode(id))
      bindLong(2, database.recently_joined_clubAdapter.last_joined_timeAdapter.encode(last_joined_time))
    }
    notifyQueries(-967838418) { database.recentlyJoinedClubQueries.getRecentlyJoinedClubs }
  }

  override fun clear() {
    driver.execute(-1016242849, """DELETE FROM recently_joined_club""", 0)
    notifyQueries(-1016242849) { database.recentlyJoinedClubQueries.getRecentlyJoinedClubs }
  }
}
