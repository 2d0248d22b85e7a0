/*
 * Maps the friend table through a SQL driver: reads rows into Friend objects or caller-built
 * values, searches friends by profile name, and inserts or deletes rows. Each read query registers
 * in one of three listener lists, and every write then notifies all three lists, so live queries
 * re-run after any change. Column values are stored as strings or longs and converted to model
 * types through the adapters on database.friendAdapter. Nullable columns are decoded only when the
 * cursor holds a value.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceInstanceId
import live.bunch.storage.db.Friend
import live.bunch.storage.db.FriendsListQueries

/**
 * Inherits transaction and notification handling from TransacterImpl, which uses the same driver
 * as the queries below.
 */
internal class FriendsListQueriesImpl(
  private val database: BunchDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), FriendsListQueries {
  /**
   * Holds the live queries made by getFriends. copyOnWriteList lets queries register or unregister
   * while a notification is iterating the list.
   */
  internal val getFriends: MutableList<Query<*>> = copyOnWriteList()

  internal val getFriend: MutableList<Query<*>> = copyOnWriteList()

  internal val searchFriends: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Cursor indices 0 to 7 depend on the column order that SELECT * returns. Columns 0 to 2 are
   * forced non-null with !!, so a NULL there throws a NullPointerException during mapping.
   */
  fun <T : Any> getFriends(mapper: (
    AccountId,
    Timestamp,
    Long,
    Timestamp?,
    PartyId?,
    GameKey?,
    SpaceInstanceId?,
    Timestamp?
  ) -> T): Query<T> = Query(1_892_233_959, getFriends, driver, "FriendsList.sq", "getFriends", "SELECT * FROM friend") { cursor ->
    mapper(
      database.friendAdapter.idAdapter.decode(cursor.getString(0)!!),
      database.friendAdapter.friendship_start_timestampAdapter.decode(cursor.getLong(1)!!),
      cursor.getLong(2)!!,
      cursor.getLong(3)?.let { database.friendAdapter.online_since_timestampAdapter.decode(it) },
      cursor.getString(4)?.let { database.friendAdapter.online_party_presence_party_idAdapter.decode(it) },
      cursor.getString(5)?.let { database.friendAdapter.online_integrated_game_presence_game_keyAdapter.decode(it) },
      cursor.getString(6)?.let { database.friendAdapter.online_space_presence_space_instance_idAdapter.decode(it) },
      cursor.getLong(7)?.let { database.friendAdapter.offline_last_seen_timestampAdapter.decode(it) }
    )
  }

  /**
   * Default mapper that passes the eight decoded values to Friend in column order.
   */
  override fun getFriends(): Query<Friend> = getFriends { id, friendship_start_timestamp,
      account_presence_version, online_since_timestamp, online_party_presence_party_id,
      online_integrated_game_presence_game_key, online_space_presence_space_instance_id,
      offline_last_seen_timestamp ->
    Friend(
      id,
      friendship_start_timestamp,
      account_presence_version,
      online_since_timestamp,
      online_party_presence_party_id,
      online_integrated_game_presence_game_key,
      online_space_presence_space_instance_id,
      offline_last_seen_timestamp
    )
  }

  /**
   * Decodes columns the same way as getFriends, but the SQL and the id binding live in
   * GetFriendQuery, so the id is encoded again on each execution.
   */
  fun <T : Any> getFriend(id: AccountId, mapper: (
    AccountId,
    Timestamp,
    Long,
    Timestamp?,
    PartyId?,
    GameKey?,
    SpaceInstanceId?,
    Timestamp?
  ) -> T): Query<T> = GetFriendQuery(id) { cursor ->
    mapper(
      database.friendAdapter.idAdapter.decode(cursor.getString(0)!!),
      database.friendAdapter.friendship_start_timestampAdapter.decode(cursor.getLong(1)!!),
      cursor.getLong(2)!!,
      cursor.getLong(3)?.let { database.friendAdapter.online_since_timestampAdapter.decode(it) },
      cursor.getString(4)?.let { database.friendAdapter.online_party_presence_party_idAdapter.decode(it) },
      cursor.getString(5)?.let { database.friendAdapter.online_integrated_game_presence_game_keyAdapter.decode(it) },
      cursor.getString(6)?.let { database.friendAdapter.online_space_presence_space_instance_idAdapter.decode(it) },
      cursor.getLong(7)?.let { database.friendAdapter.offline_last_seen_timestampAdapter.decode(it) }
    )
  }

  /**
   * The lambda parameter is named id_ so it does not shadow the id argument.
   */
  override fun getFriend(id: AccountId): Query<Friend> = getFriend(id) { id_, friendship_start_timestamp,
      account_presence_version, online_since_timestamp, online_party_presence_party_id,
      online_integrated_game_presence_game_key, online_space_presence_space_instance_id,
      offline_last_seen_timestamp ->
    Friend(
      id_,
      friendship_start_timestamp,
      account_presence_version,
      online_since_timestamp,
      online_party_presence_party_id,
      online_integrated_game_presence_game_key,
      online_space_presence_space_instance_id,
      offline_last_seen_timestamp
    )
  }

  /**
   * The pattern is bound as given, so the caller supplies any LIKE wildcards. For example, "%ann%"
   * matches any name that contains "ann". Only the decoded ids are returned.
   */
  override fun searchFriends(search_query_like: String): Query<AccountId> = SearchFriendsQuery(search_query_like) { cursor ->
    database.friendAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  override fun addFriend(
    id: AccountId,
    friendship_start_timestamp: Timestamp,
    account_presence_version: Long,
    online_since_timestamp: Timestamp?,
    online_party_presence_party_id: PartyId?,
    online_integrated_game_presence_game_key: GameKey?,
    online_space_presence_space_instance_id: SpaceInstanceId?,
    offline_last_seen_timestamp: Timestamp?
  ) {
    // The same numeric identifier keys the driver's statement and the notifyQueries call. The 8 is
    // the number of bound parameters.
    driver.execute(2_028_811_287, """
    |INSERT INTO friend(
    |    id,
    |    friendship_start_timestamp,
    |    account_presence_version,
    |
    |    online_since_timestamp,
    |    online_party_presence_party_id,
    |    online_integrated_game_presence_game_key,
    |    online_space_presence_space_instance_id,
    |
    |    offline_last_seen_timestamp
    |) VALUES (
    |    ?,
    |    ?,
    |    ?,
    |
    |    ?,
    |    ?,
    |    ?,
    |    ?,
    |
    |    ?
    |)
    """.trimMargin(), 8) {
      // Bind indices are 1-based and follow the column list of the INSERT.
      bindString(1, database.friendAdapter.idAdapter.encode(id))
      bindLong(2, database.friendAdapter.friendship_start_timestampAdapter.encode(friendship_start_timestamp))
      bindLong(3, account_presence_version)
      // When an optional value is null, let yields null, and the column is bound as SQL NULL.
      bindLong(4, online_since_timestamp?.let { database.friendAdapter.online_since_timestampAdapter.encode(it) })
      bindString(5, online_party_presence_party_id?.let { database.friendAdapter.online_party_presence_party_idAdapter.encode(it) })
      bindString(6, online_integrated_game_presence_game_key?.let { database.friendAdapter.online_integrated_game_presence_game_keyAdapter.encode(it) })
      bindString(7, online_space_presence_space_instance_id?.let { database.friendAdapter.online_space_presence_space_instance_idAdapter.encode(it) })
      bindLong(8, offline_last_seen_timestamp?.let { database.friendAdapter.offline_last_seen_timestampAdapter.encode(it) })
    }
    // All three lists are notified because a new row can change any of the three results,
    // including search results.
    notifyQueries(2_028_811_287) {
      database.friendsListQueries.getFriend + database.friendsListQueries.searchFriends +
          database.friendsListQueries.getFriends
    }
  }

  override fun removeFriend(id: AccountId) {
    // If no row has this id, nothing is deleted, but the listeners are still notified below.
    driver.execute(1_612_572_618, """DELETE FROM friend WHERE id = ?""", 1) {
      bindString(1, database.friendAdapter.idAdapter.encode(id))
    }
    notifyQueries(1_612_572_618) {
      database.friendsListQueries.getFriend + database.friendsListQueries.searchFriends +
          database.friendsListQueries.getFriends
    }
  }

  override fun deleteAll() {
    // Passes a parameter count of 0, so no binder is needed.
    driver.execute(2_043_517_294, """DELETE FROM friend""", 0)
    notifyQueries(2_043_517_294) {
      database.friendsListQueries.getFriend + database.friendsListQueries.searchFriends +
          database.friendsListQueries.getFriends
    }
  }

  /**
   * An inner class, so it can reach driver and database. Passing getFriend to the Query
   * constructor ties it to the list that writes notify.
   */
  private inner class GetFriendQuery<out T : Any>(
    val id: AccountId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getFriend, mapper) {
    /**
     * Runs the SQL again on every execution, so a re-run after a notification sees the current row
     * or none.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1_462_980_852, """SELECT * FROM friend WHERE id = ?""", 1) {
      bindString(1, database.friendAdapter.idAdapter.encode(id))
    }

    /**
     * Gives the query a readable label.
     */
    override fun toString(): String = "FriendsList.sq:getFriend"
  }

  private inner class SearchFriendsQuery<out T : Any>(
    val search_query_like: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(searchFriends, mapper) {
    /**
     * The JOIN leaves out friends who have no user_profile row. The same pattern fills both
     * placeholders, so a match on either display_name or username is enough. The newest
     * friendships come first.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1_428_859_835, """
    |SELECT f.id
    |FROM friend f
    |JOIN user_profile p ON f.id == p.id
    |WHERE p.display_name LIKE ?
    |OR p.username LIKE ?
    |ORDER BY f.friendship_start_timestamp DESC
    """.trimMargin(), 2) {
      // Both binds use the same string, because the SQL repeats the placeholder rather than
      // reusing one.
      bindString(1, search_query_like)
      bindString(2, search_query_like)
    }

    /**
     * Label in the same form as the one for getFriend.
     */
    override fun toString(): String = "FriendsList.sq:searchFriends"
  }
}
