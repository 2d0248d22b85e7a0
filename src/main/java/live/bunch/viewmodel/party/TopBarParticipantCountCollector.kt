/*
 * Forwards the breakout party's participant count for each Space. It emits 0 when the Space,
 * party, details or participant list is null, so downstream always receives an Int.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarParticipantCountCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        val size = value?.breakoutParty?.partyDetails?.participants?.size ?: 0
        collector.emit(size)
    }
}
