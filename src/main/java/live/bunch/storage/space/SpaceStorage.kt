/*
 * Declares a stream of recently joined space ids, a way to add an id, and a full reset.
 */
package live.bunch.storage.space

import kotlinx.coroutines.flow.Flow
import live.bunch.model.space.SpaceId

interface SpaceStorage {
    val recentlyJoinedSpaceIds: Flow<List<SpaceId>>
    suspend fun addRecentlyJoinedSpaceId(spaceId: SpaceId)
    suspend fun clearStorage()
}
