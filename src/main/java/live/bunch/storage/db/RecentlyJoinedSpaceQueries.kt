/*
 * Declares the operations on the recently joined space table: insert a space with its last join
 * time, clear every row, and read back space ids.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceId

public interface RecentlyJoinedSpaceQueries : Transacter {
  public fun insertRecentlyJoinedSpace(id: SpaceId, last_joined_time: Timestamp)

  public fun clear()

  public fun getRecentlyJoinedSpaces(): Query<SpaceId>
}
