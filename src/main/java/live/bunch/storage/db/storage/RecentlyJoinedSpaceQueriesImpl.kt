/*
 * Records joined spaces with their join time in recently_joined_space and lists the ids newest
 * first by sorting on last_joined_time in descending order. Reads and writes share the
 * getRecentlyJoinedSpaces listener list. The read query is registered on it, and
 * insertRecentlyJoinedSpace and clear notify it once their statement has run. SpaceId and
 * Timestamp go through the database's adapters to a string id and a long time.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceId
import live.bunch.storage.db.RecentlyJoinedSpaceQueries

internal class RecentlyJoinedSpaceQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RecentlyJoinedSpaceQueries {
  /**
   * Every Query returned by getRecentlyJoinedSpaces is handed this list. Writes notify it, which
   * is how those queries see table changes.
   */
  internal val getRecentlyJoinedSpaces: MutableList<Query<*>> = copyOnWriteList()

  override fun getRecentlyJoinedSpaces(): Query<SpaceId> = Query(-990900566,
      getRecentlyJoinedSpaces, driver, "RecentlyJoinedSpace.sq", "getRecentlyJoinedSpaces",
      "SELECT id FROM recently_joined_space ORDER BY last_joined_time DESC") { cursor ->
    database.recently_joined_spaceAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  override fun insertRecentlyJoinedSpace(id: SpaceId, last_joined_time: Timestamp) {
    // With OR REPLACE, a row that conflicts on a unique key is deleted and this one is stored, so
    // the statement does not fail.
    driver.execute(1182326802,
        """
    |INSERT OR REPLACE INTO recently_joined_space(id, last_joined_time)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, database.recently_joined_spaceAdapter.idAdapter.encode(id))
      bindLong(2, database.recently_joined_spaceAdapter.last_joined_timeAdapter.encode(last_joined_time))
    }
    notifyQueries(1182326802) { database.recentlyJoinedSpaceQueries.getRecentlyJoinedSpaces }
  }

  override fun clear() {
    driver.execute(-381224989, """DELETE FROM recently_joined_space""", 0)
    notifyQueries(-381224989) { database.recentlyJoinedSpaceQueries.getRecentlyJoinedSpaces }
  }
}
