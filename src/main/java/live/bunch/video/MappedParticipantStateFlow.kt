/*
 * Tags each value of a nullable flag flow with the participant's account id. Only true maps to
 * true; false and null both become false.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.space.SpaceInstanceParticipant

class MappedParticipantStateFlow(
    private val source: Flow<Boolean?>,
    private val participant: SpaceInstanceParticipant,
) : Flow<Pair<AccountId, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<AccountId, Boolean>>) {
        source.collect { result ->
            collector.emit(
                participant.accountId to (result == true)
            )
        }
    }
}
