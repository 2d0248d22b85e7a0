/*
 * Sends each current-space value, null included, to every registered listener in iteration order.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

internal class CurrentSpaceCollector(
    private val repository: SpaceRepositoryImpl
) : FlowCollector<Space?> {
    override suspend fun emit(space: Space?) {
        repository.currentSpaceListeners.forEach {
            it.onCurrentSpaceUpdated(space)
        }
    }
}
