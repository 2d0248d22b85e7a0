/*
 * Bundles the column adapters that turn space ids into stored text and timestamps into stored
 * integers for the recently joined space table.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceId

public class Recently_joined_space {
  public class Adapter(
    public val idAdapter: ColumnAdapter<SpaceId, String>,
    public val last_joined_timeAdapter: ColumnAdapter<Timestamp, Long>
  )
}
