/*
 * Narrows a stream of spaces to the breakout-party participant with the given account ID, emitting
 * one value for each space.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.PartyParticipant
import live.bunch.model.space.Space

class PartyParticipantFlow(
    private val source: Flow<Space?>,
    private val accountId: AccountId
) : Flow<PartyParticipant?> {
    override suspend fun collect(collector: FlowCollector<PartyParticipant?>) {
        return source.collect { space ->
            val participant = space?.breakoutParty?.partyDetails?.participants?.firstOrNull {
                it.accountId == accountId
            }
            collector.emit(participant)
        }
    }
}
