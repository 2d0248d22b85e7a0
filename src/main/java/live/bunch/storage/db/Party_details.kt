/*
 * Holds one row of party details as typed model values. The nested Adapter bundles the
 * ColumnAdapters that convert each custom-typed column to its stored String or Long form, and
 * callers supply one instance that covers every such column.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceInstanceId

data class Party_details(
  val id: PartyId,
  val last_updated_time: Timestamp,
  val code: ShareCode.PartyCode,
  val status: PartyStatus,
  val type: PartyType,
  val privacy_mode_is_locked: Boolean,
  val space_instance_id: SpaceInstanceId?,
  val mode: PartyMode
) {
  /**
   * trimMargin drops everything up to and including each leading pipe, so the output has one field
   * per line, and a null space_instance_id prints as null.
   */
  override fun toString(): String = """
  |Party_details [
  |  id: $id
  |  last_updated_time: $last_updated_time
  |  code: $code
  |  status: $status
  |  type: $type
  |  privacy_mode_is_locked: $privacy_mode_is_locked
  |  space_instance_id: $space_instance_id
  |  mode: $mode
  |]
  """.trimMargin()

  /**
   * privacy_mode_is_locked has no adapter because a Boolean needs no conversion, and
   * space_instance_idAdapter is typed on non-null SpaceInstanceId.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<PartyId, String>,
    public val last_updated_timeAdapter: ColumnAdapter<Timestamp, Long>,
    public val codeAdapter: ColumnAdapter<ShareCode.PartyCode, String>,
    public val statusAdapter: ColumnAdapter<PartyStatus, String>,
    public val typeAdapter: ColumnAdapter<PartyType, String>,
    public val space_instance_idAdapter: ColumnAdapter<SpaceInstanceId, String>,
    public val modeAdapter: ColumnAdapter<PartyMode, String>
  )
}
