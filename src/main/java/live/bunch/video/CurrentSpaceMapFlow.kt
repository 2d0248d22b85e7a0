/*
 * Collecting it collects the nullable current-space upstream through a CurrentSpaceMapCollector
 * built from the downstream collector and the coordinator.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

class CurrentSpaceMapFlow(
    private val upstream: Flow<Space?>,
    private val impl: VideoVolumeCoordinatorImpl,
) : Flow<Space?> {
    override suspend fun collect(collector: FlowCollector<Space?>) {
        upstream.collect(CurrentSpaceMapCollector(collector, impl))
    }
}
