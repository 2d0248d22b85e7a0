/*
 * Models one stored relationship details row and carries the column adapters it needs;
 * last_partied_time is its only nullable field.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.Timestamp

public data class Relationship_details(
  public val id: AccountId,
  public val last_updated_time: Timestamp,
  public val mutual_friend_count: Int,
  public val last_partied_time: Timestamp?
) {
  /**
   * Puts each field on its own indented line, and trimMargin removes the leading whitespace up to
   * each pipe.
   */
  public override fun toString(): String = """
  |Relationship_details [
  |  id: $id
  |  last_updated_time: $last_updated_time
  |  mutual_friend_count: $mutual_friend_count
  |  last_partied_time: $last_partied_time
  |]
  """.trimMargin()

  /**
   * mutual_friend_count has no adapter because it is already a plain Int.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<AccountId, String>,
    public val last_updated_timeAdapter: ColumnAdapter<Timestamp, Long>,
    public val last_partied_timeAdapter: ColumnAdapter<Timestamp, Long>
  )
}
