/*
 * Carries the adapter that turns timestamps into stored integers for the suggested friends meta
 * table.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.Timestamp

public class Suggested_friends_meta {
  public class Adapter(
    public val last_updated_timeAdapter: ColumnAdapter<Timestamp, Long>
  )
}
