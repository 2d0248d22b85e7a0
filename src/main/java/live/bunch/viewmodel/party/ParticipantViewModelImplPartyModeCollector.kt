/*
 * Pulls the party mode out of each upstream space and forwards it downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyMode
import live.bunch.model.space.Space

@Suppress("UNCHECKED_CAST")
class ParticipantViewModelImplPartyModeCollector<T>(
    private val downstream: FlowCollector<PartyMode?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null space, a missing breakout party or missing details yields null, which is emitted
        // rather than skipped.
        val partyMode = (value as Space?)?.breakoutParty?.partyDetails?.partyMode
        downstream.emit(partyMode)
    }
}
