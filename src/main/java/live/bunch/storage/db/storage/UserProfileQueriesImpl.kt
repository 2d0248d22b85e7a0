/*
 * Stores and reads user_profile rows through a SqlDriver, converting timestamps and account types
 * with the database's user_profile adapters on both sides. Each FindByIdQuery is built on the
 * shared findById listener list. Every write method runs its SQL and then calls notifyQueries with
 * that list plus the friends-list and suggested-friends search lists, so observers of those
 * queries re-run. Reads map cursor columns by position, so the SELECT column order must match the
 * mapper's argument order.
 */
package live.bunch.storage.db.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.AccountType
import live.bunch.model.Timestamp
import live.bunch.storage.db.UserProfileQueries
import live.bunch.storage.db.User_profile

internal class UserProfileQueriesImpl(
  internal val database: BunchDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver),
  UserProfileQueries {

  /**
   * Listener list handed to every FindByIdQuery; the write methods pass it to notifyQueries so
   * observed findById queries refresh.
   */
  internal val findById: MutableList<Query<*>> = copyOnWriteList()

  override fun findById(id: String): Query<User_profile> = findById(id) { id_, last_updated_time, display_name, username, profile_picture_url, account_type ->
    User_profile(
      id_,
      last_updated_time,
      display_name,
      username,
      profile_picture_url,
      account_type
    )
  }

  /**
   * Columns are read by index 0 to 5. Every column except profile_picture_url is unwrapped with
   * !!, so a NULL there throws NullPointerException, while a NULL picture URL reaches the mapper
   * as null.
   */
  fun <T : Any> findById(id: String, mapper: (
      id: String,
      last_updated_time: Timestamp,
      display_name: String,
      username: String,
      profile_picture_url: String?,
      account_type: AccountType,
    ) -> T): Query<T> = FindByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      database.user_profileAdapter.last_updated_timeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      database.user_profileAdapter.account_typeAdapter.decode(cursor.getString(5)!!)
    )
  }

  override fun insertOrReplace(
    id: String,
    last_updated_time: Timestamp,
    display_name: String,
    username: String,
    profile_picture_url: String?,
    account_type: AccountType,
  ) {
    // The timestamp is bound as the Long its adapter encodes, and the account type as its encoded
    // String; the six placeholders line up with the column list.
    driver.execute(-944143707, """
        |INSERT OR REPLACE INTO user_profile(id, last_updated_time, display_name, username, profile_picture_url, account_type)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
      bindString(1, id)
      bindLong(2, database.user_profileAdapter.last_updated_timeAdapter.encode(last_updated_time))
      bindString(3, display_name)
      bindString(4, username)
      bindString(5, profile_picture_url)
      bindString(6, database.user_profileAdapter.account_typeAdapter.encode(account_type))
    }
    // The lambda joins three listener lists; every query in them is notified after the statement
    // runs.
    notifyQueries(-944143707, {database.suggestedFriendQueries.searchSuggestedFriends +
        database.friendsListQueries.searchFriends + database.userProfileQueries.findById})
  }

  override fun markStale(id: String) {
    // Writes a raw 0 into last_updated_time without going through the adapter; findById later
    // decodes that 0 with the timestamp adapter.
    driver.execute(1993642137, """
        |UPDATE user_profile
        |SET last_updated_time = 0
        |WHERE id = ?
        """.trimMargin(), 1) {
      bindString(1, id)
    }
    notifyQueries(1993642137, {database.suggestedFriendQueries.searchSuggestedFriends +
        database.friendsListQueries.searchFriends + database.userProfileQueries.findById})
  }

  override fun markAllProfilesStale() {
    // Without a WHERE clause every row is updated, so no parameters are bound.
    driver.execute(-917487442, """
        |UPDATE user_profile
        |SET last_updated_time = 0
        """.trimMargin(), 0)
    notifyQueries(-917487442, {database.suggestedFriendQueries.searchSuggestedFriends +
        database.friendsListQueries.searchFriends + database.userProfileQueries.findById})
  }

  override fun deleteAll() {
    driver.execute(-1709661245, """DELETE FROM user_profile""", 0)
    notifyQueries(-1709661245, {database.suggestedFriendQueries.searchSuggestedFriends +
        database.friendsListQueries.searchFriends + database.userProfileQueries.findById})
  }

  /**
   * url binds to placeholder 1 and id to placeholder 2, matching SET before WHERE despite the
   * caller's argument order.
   */
  override fun setProfilePictureUrl(url: String?, id: String) {
    driver.execute(693543915, """
        |UPDATE user_profile
        |SET profile_picture_url = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
      bindString(1, url)
      bindString(2, id)
    }
    notifyQueries(693543915, {database.suggestedFriendQueries.searchSuggestedFriends +
        database.friendsListQueries.searchFriends + database.userProfileQueries.findById})
  }

  private inner class FindByIdQuery<out T : Any>(
    val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(findById, mapper) {
    /**
     * Runs on each execution, binding the id captured when the query was created; if no row
     * matches, the cursor is empty.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1909098430, """
    |SELECT * FROM user_profile
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "UserProfile.sq:findById"
  }
}
