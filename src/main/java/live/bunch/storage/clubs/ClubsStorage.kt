/*
 * Contract for watching and recording the IDs of recently joined clubs, and for wiping them.
 */
package live.bunch.storage.clubs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.clubs.ClubId

interface ClubsStorage {
    val recentlyJoinedClubIds: Flow<List<ClubId>>

    suspend fun addRecentlyJoinedClubId(clubId: ClubId)

    suspend fun clearStorage()
}
