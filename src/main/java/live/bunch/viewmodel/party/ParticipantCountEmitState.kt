/*
 * Forwards the participant count of each space. A null space, null instance details or null
 * participant list counts as zero.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

class ParticipantCountEmitState(private val collector: FlowCollector<Int?>) :
    FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        collector.emit(value?.spaceInstanceDetails?.participants?.size ?: 0)
    }
}
