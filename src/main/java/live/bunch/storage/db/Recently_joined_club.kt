/*
 * Bundles the column adapters that turn club ids into stored text and timestamps into stored
 * integers for the recently joined club table.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.Timestamp
import live.bunch.model.clubs.ClubId

public class Recently_joined_club {
  public class Adapter(
    public val idAdapter: ColumnAdapter<ClubId, String>,
    public val last_joined_timeAdapter: ColumnAdapter<Timestamp, Long>
  )
}
