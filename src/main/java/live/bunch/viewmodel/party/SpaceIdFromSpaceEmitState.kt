/*
 * Forwards the id held in each space's details. The input is non-null, so every upstream value
 * yields one id.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceId

class SpaceIdFromSpaceEmitState(private val collector: FlowCollector<SpaceId>) :
    FlowCollector<Space> {
    override suspend fun emit(value: Space) {
        collector.emit(value.spaceDetails.id)
    }
}
