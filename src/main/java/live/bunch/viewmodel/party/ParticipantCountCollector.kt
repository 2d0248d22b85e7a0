/*
 * Emits the participant count of each upstream Space's breakout party.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class ParticipantCountCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null space or any null link in the chain emits 0.
        val space = value as Space?
        val participantCount = space?.breakoutParty?.partyDetails?.participants?.size ?: 0
        collector.emit(participantCount)
    }
}
