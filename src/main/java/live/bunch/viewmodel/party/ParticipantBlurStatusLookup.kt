/*
 * Forwards every blur status value that the view model's block repository publishes for one
 * account to the given collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId

internal class ParticipantBlurStatusLookup(
    private val viewModel: ParticipantViewModelImpl
) : suspend (FlowCollector<Boolean>, AccountId) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, id: AccountId) {
        val flow = viewModel.blockRepository.blurStatus(id)
        // emitAll collects the source flow, so this call suspends for as long as that flow keeps
        // running.
        collector.emitAll(flow)
    }
}
