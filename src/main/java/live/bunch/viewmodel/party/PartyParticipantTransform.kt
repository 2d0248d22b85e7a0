/*
 * Turns an optional account ID into that participant's live updates: a null ID emits a single
 * null, while any other ID filters the repository's current-space stream through
 * PartyParticipantFlow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.model.PartyParticipant

internal class PartyParticipantTransform(private val viewModel: ParticipantViewModelImpl) :
        suspend (FlowCollector<PartyParticipant?>, AccountId?) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<PartyParticipant?>,
            accountId: AccountId?
        ) {
            val flow: Flow<PartyParticipant?> =
                if (accountId == null) flowOf(null)
                else {
                    val source = viewModel.spaceRepository.currentSpace
                    PartyParticipantFlow(source, accountId)
                }
            // emitAll suspends until the chosen flow completes, so for a non-null ID this keeps
            // forwarding participant updates for as long as currentSpace emits.
            return collector.emitAll(flow)
        }
    }
