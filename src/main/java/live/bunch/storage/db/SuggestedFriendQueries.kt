/*
 * Keeps the suggested friends list as item rows of account ids plus a meta row with the last
 * update time. The two parts are written, read and deleted through separate calls.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.AccountId
import live.bunch.model.Timestamp

public interface SuggestedFriendQueries : Transacter {
  public fun addSuggestedFriend(id: AccountId)

  public fun searchSuggestedFriends(search_query_like: String): Query<AccountId>

  public fun getSuggestedFriends(): Query<AccountId>

  /**
   * This removes only the item rows, so a full reset also needs deleteMeta.
   */
  public fun deleteItems()

  public fun getLastUpdatedTime(): Query<Timestamp>

  public fun setLastUpdatedTime(last_updated_time: Timestamp)

  public fun deleteSuggestedFriend(id: AccountId)

  /**
   * This removes only the update time and leaves the item rows in place.
   */
  public fun deleteMeta()
}
