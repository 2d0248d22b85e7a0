/*
 * Adapts a non-null space flow into a space-id flow. Each collection goes through a new
 * SpaceIdFromSpaceEmitState made for that collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceId

class SpaceIdFromSpaceFlow(private val flow: Flow<Space>) : Flow<SpaceId> {
    override suspend fun collect(collector: FlowCollector<SpaceId>) {
        flow.collect(SpaceIdFromSpaceEmitState(collector))
    }
}
