/*
 * Reads and writes the single notification_metadata row whose id is "user". Read methods return
 * Query objects that pass each cursor row through a caller's mapper; overloads without a mapper
 * wrap the value in a row class. Timestamps pass through the injected adapter, and writes notify
 * listeners on that table so live queries re-run.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.Timestamp

public class NotificationMetadataQueries(
  private val driver: SqlDriver,
  private val notification_metadataAdapter: `Notification_metadata$Adapter`,
) : TransacterImpl(driver) {
  private val getLastFriendRequestsBannerDismissTime: MutableList<Query<*>> = copyOnWriteList()

  private val getIsClubAccessInitiallyApproved: MutableList<Query<*>> = copyOnWriteList()

  /**
   * A NULL column makes getLong return null, so decode is skipped and the mapper gets null; with
   * no row, the query yields no result.
   */
  public fun <T : Any> getLastFriendRequestsBannerDismissTime(mapper: (last_friend_requests_banner_dismiss_time: Timestamp?) -> T): Query<T> = Query(-94_087_138, getLastFriendRequestsBannerDismissTime, driver, "NotificationMetadata.sq", "getLastFriendRequestsBannerDismissTime", """
  |SELECT last_friend_requests_banner_dismiss_time FROM notification_metadata
  |WHERE id = "user"
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)?.let { notification_metadataAdapter.last_friend_requests_banner_dismiss_timeAdapter.decode(it) }
    )
  }

  /**
   * Lets callers read the value without writing a mapper.
   */
  public fun getLastFriendRequestsBannerDismissTime(): Query<GetLastFriendRequestsBannerDismissTime>
      = getLastFriendRequestsBannerDismissTime { last_friend_requests_banner_dismiss_time ->
    GetLastFriendRequestsBannerDismissTime(
      last_friend_requests_banner_dismiss_time
    )
  }

  /**
   * The Boolean column needs no adapter: the stored 0 or 1, or null, goes to the mapper as a
   * Boolean or null.
   */
  public fun <T : Any> getIsClubAccessInitiallyApproved(mapper: (is_club_access_initially_approved: Boolean?) -> T):
      Query<T> = Query(-745_783_281, getIsClubAccessInitiallyApproved, driver,
      "NotificationMetadata.sq", "getIsClubAccessInitiallyApproved", """
  |SELECT is_club_access_initially_approved FROM notification_metadata
  |WHERE id = "user"
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)?.let { it == 1L }
    )
  }

  public fun getIsClubAccessInitiallyApproved(): Query<GetIsClubAccessInitiallyApproved>
      = getIsClubAccessInitiallyApproved { is_club_access_initially_approved ->
    GetIsClubAccessInitiallyApproved(
      is_club_access_initially_approved
    )
  }

  /**
   * Replaces the whole row, so passing null for one argument clears that stored value rather than
   * keeping it.
   */
  public fun setNotificationMetadata(last_friend_requests_banner_dismiss_time: Timestamp?,
      is_club_access_initially_approved: Boolean?) {
    driver.execute(1_106_356_059, """
    |INSERT OR REPLACE INTO notification_metadata(id, last_friend_requests_banner_dismiss_time, is_club_access_initially_approved)
    |VALUES ("user", ?, ?)
    """.trimMargin(), 2) {
          // The Timestamp is encoded to Long only when present; null binds SQL NULL.
          bindLong(1, last_friend_requests_banner_dismiss_time?.let {
              notification_metadataAdapter.last_friend_requests_banner_dismiss_timeAdapter.encode(it)
          })
          bindLong(2, is_club_access_initially_approved?.let { if (it) 1L else 0L })
        }
    // Notifying both selects makes Queries watching notification_metadata re-run.
    notifyQueries(1_106_356_059) {
      getLastFriendRequestsBannerDismissTime + getIsClubAccessInitiallyApproved
    }
  }

  /**
   * Deletes every row, so reads return no result until setNotificationMetadata runs again.
   */
  public fun clear() {
    driver.execute(-617_881_940, """DELETE FROM notification_metadata""", 0)
    notifyQueries(-617_881_940) {
      getLastFriendRequestsBannerDismissTime + getIsClubAccessInitiallyApproved
    }
  }
}
