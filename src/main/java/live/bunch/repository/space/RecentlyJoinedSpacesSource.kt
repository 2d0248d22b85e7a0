/*
 * Builds a shared flow listing recently joined spaces, recomputed whenever the stored recent IDs
 * or the joinable spaces emit.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.space.SpaceDetails

internal class RecentlyJoinedSpacesSource(
    private val repository: SpaceRepositoryImpl,
) : () -> SharedFlow<List<SpaceDetails>> {
    override fun invoke(): SharedFlow<List<SpaceDetails>> {
        val joinable = repository.joinableSpaces
        val recentIds = repository.spaceStorage.recentlyJoinedSpaceIds
        // Order follows the IDs; unmatched IDs or a null spaces list yield no entries, and new
        // subscribers get the latest list.
        return joinable.combine(recentIds) { spaces, ids ->
            ids.mapNotNull { id -> spaces?.find { it.id == id } }
        }.shareIn(repository.scope, SharingStarted.WhileSubscribed(), replay = 1)
    }
}
