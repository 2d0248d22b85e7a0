/*
 * Row type for blur status: an account ID with its status and the time that status was last
 * updated.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.block.BlurStatus

data class Blur_status(
  val id: AccountId,
  val status: BlurStatus,
  val last_updated_time: Timestamp,
) {
  /**
   * Holds one ColumnAdapter for each custom column type: the ID and status are stored as String
   * and the timestamp as Long.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<AccountId, String>,
    val statusAdapter: ColumnAdapter<BlurStatus, String>,
    val last_updated_timeAdapter: ColumnAdapter<Timestamp, Long>,
  )
}
