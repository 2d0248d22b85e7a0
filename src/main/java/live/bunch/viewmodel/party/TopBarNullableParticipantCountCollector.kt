/*
 * Forwards the breakout party's participant count for each Space. It emits null when the Space,
 * party, details or participant list is absent, so an unknown count stays distinct from zero.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarNullableParticipantCountCollector(
    private val collector: FlowCollector<Int?>,
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        val size = value?.breakoutParty?.partyDetails?.participants?.size
        collector.emit(size)
    }
}
