/*
 * Supplies the column adapter that converts notification_metadata timestamps to and from Long.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter

import live.bunch.model.Timestamp

public class `Notification_metadata$Adapter`(
  public val last_friend_requests_banner_dismiss_timeAdapter: ColumnAdapter<Timestamp, Long>,
)
