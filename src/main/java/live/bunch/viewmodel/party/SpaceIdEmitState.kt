/*
 * Forwards only the id of each non-null space-details value to the wrapped collector and drops its
 * other fields.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId

class SpaceIdEmitState(private val collector: FlowCollector<SpaceId>) :
    FlowCollector<SpaceDetails> {
    override suspend fun emit(value: SpaceDetails) {
        collector.emit(value.id)
    }
}
