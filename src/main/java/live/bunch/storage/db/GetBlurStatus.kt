/*
 * Result row of a blur-status query: a possibly null status with its non-null last update time.
 */
package live.bunch.storage.db

import live.bunch.model.Timestamp
import live.bunch.model.block.BlurStatus

public data class GetBlurStatus(
    public val status: BlurStatus?,
    public val last_updated_time: Timestamp,
) {
    public override fun toString(): String = """
  |GetBlurStatus [
  |  status: $status
  |  last_updated_time: $last_updated_time
  |]
  """.trimMargin()
}
