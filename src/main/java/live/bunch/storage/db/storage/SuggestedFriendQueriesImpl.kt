/*
 * Keeps a set of suggested friend ids in suggested_friend_item and one refresh timestamp in
 * suggested_friends_meta under the id 'meta'. Each read query registers in its own listener list.
 * Writes to the item table notify both list queries, while meta writes notify only
 * getLastUpdatedTime. Results are ranked using relationship_details through a LEFT JOIN. The
 * search also inner-joins user_profile, so it returns only suggestions that have a profile row.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.storage.db.SuggestedFriendQueries

internal class SuggestedFriendQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SuggestedFriendQueries {
  /**
   * This is the listener list for getLastUpdatedTime.
   */
  internal val getLastUpdatedTime: MutableList<Query<*>> = copyOnWriteList()

  internal val getSuggestedFriends: MutableList<Query<*>> = copyOnWriteList()

  internal val searchSuggestedFriends: MutableList<Query<*>> = copyOnWriteList()

  /**
   * If the row exists but last_updated_time is NULL, the !! throws while the result is being
   * mapped.
   */
  override fun getLastUpdatedTime(): Query<Timestamp> = Query(-104318254, getLastUpdatedTime, driver, "SuggestedFriend.sq", "getLastUpdatedTime", "SELECT last_updated_time FROM suggested_friends_meta WHERE id = 'meta'") { cursor ->
    database.suggested_friends_metaAdapter.last_updated_timeAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Results are ordered by most mutual friends, then by latest last_partied_time, then by id,
   * which makes ties come out in a fixed order. Suggestions with no relationship_details row get
   * NULL sort keys, and SQLite places NULLs last when sorting in descending order.
   */
  override fun getSuggestedFriends(): Query<AccountId> = Query(-1092948014, getSuggestedFriends, driver, "SuggestedFriend.sq", "getSuggestedFriends", """
      |SELECT s.id
      |FROM suggested_friend_item s
      |LEFT JOIN relationship_details r ON r.id = s.id
      |ORDER BY
      |    r.mutual_friend_count DESC,
      |    r.last_partied_time DESC,
      |    s.id
      """.trimMargin()) { cursor ->
    database.suggested_friend_itemAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * This query uses its own Query subclass because it must bind a parameter each time it executes.
   * Its mapping is the same as in getSuggestedFriends.
   */
  override fun searchSuggestedFriends(search_query_like: String): Query<AccountId> = SearchSuggestedFriendsQuery(search_query_like) { cursor ->
    database.suggested_friend_itemAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  override fun setLastUpdatedTime(last_updated_time: Timestamp) {
    // Writing the constant 'meta' id keeps the timestamp in the same row that getLastUpdatedTime
    // reads.
    driver.execute(815715398, """INSERT OR REPLACE INTO suggested_friends_meta (`id`, `last_updated_time`) VALUES ('meta', ?)""", 1) {
      bindLong(1, database.suggested_friends_metaAdapter.last_updated_timeAdapter.encode(last_updated_time))
    }
    notifyQueries(815715398) { database.suggestedFriendQueries.getLastUpdatedTime }
  }

  override fun addSuggestedFriend(id: AccountId) {
    driver.execute(154607638, """INSERT OR REPLACE INTO suggested_friend_item (`id`) VALUES (?)""", 1) {
      bindString(1, database.suggested_friend_itemAdapter.idAdapter.encode(id))
    }
    // Both list queries read suggested_friend_item, so a change to it must refresh both.
    notifyQueries(154607638) { database.suggestedFriendQueries.searchSuggestedFriends + database.suggestedFriendQueries.getSuggestedFriends }
  }

  override fun deleteSuggestedFriend(id: AccountId) {
    driver.execute(-1765630112, """DELETE FROM suggested_friend_item WHERE id = ?""", 1) {
      bindString(1, database.suggested_friend_itemAdapter.idAdapter.encode(id))
    }
    notifyQueries(-1765630112) { database.suggestedFriendQueries.searchSuggestedFriends + database.suggestedFriendQueries.getSuggestedFriends }
  }

  override fun deleteItems() {
    driver.execute(1811734079, """DELETE FROM suggested_friend_item""", 0)
    notifyQueries(1811734079) { database.suggestedFriendQueries.searchSuggestedFriends + database.suggestedFriendQueries.getSuggestedFriends }
  }

  override fun deleteMeta() {
    driver.execute(1028379558, """DELETE FROM suggested_friends_meta""", 0)
    notifyQueries(1028379558) { database.suggestedFriendQueries.getLastUpdatedTime }
  }

  /**
   * This is an inner class so that execute can reach driver and register in the
   * searchSuggestedFriends listener list.
   */
  private inner class SearchSuggestedFriendsQuery<out T : Any>(
    public val search_query_like: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(searchSuggestedFriends, mapper) {
    /**
     * The same pattern is bound for both display_name and username, so a match on either one
     * includes the row. The caller supplies any wildcards, for example "%ann%". SQLite LIKE
     * ignores case only for ASCII letters by default.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-2056809712, """
    |SELECT s.id
    |FROM suggested_friend_item s
    |JOIN user_profile p ON p.id = s.id
    |LEFT JOIN relationship_details r ON r.id = s.id
    |WHERE p.display_name LIKE ?
    |OR p.username LIKE ?
    |ORDER BY
    |    r.mutual_friend_count DESC,
    |    r.last_partied_time DESC,
    |    s.id
    """.trimMargin(), 2) {
      bindString(1, search_query_like)
      bindString(2, search_query_like)
    }

    /**
     * This text names the query's source file and label when the query is printed.
     */
    override fun toString(): String = "SuggestedFriend.sq:searchSuggestedFriends"
  }
}
