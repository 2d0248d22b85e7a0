/*
 * Declares queries to store club ids with the time each was last joined, read those ids back, and
 * clear them.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.Timestamp
import live.bunch.model.clubs.ClubId

interface RecentlyJoinedClubQueries : Transacter {
  fun insertRecentlyJoinedClub(id: ClubId, last_joined_time: Timestamp)

  fun getRecentlyJoinedClubs(): Query<ClubId>

  fun clear()
}
