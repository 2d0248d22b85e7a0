/*
 * Turns each emitted space into a flag saying whether its breakout party's mode is VIDEO, and
 * passes that flag downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyMode
import live.bunch.model.space.Space

class ParticipantVideoModeCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        val partyMode = value?.breakoutParty?.partyDetails?.partyMode
        // A null space or missing party details give false.
        collector.emit(partyMode == PartyMode.VIDEO)
    }
}
