/*
 * Forwards the display name flow for an account to a collector, taking the flow from the view
 * model's profile helper.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId

internal class ParticipantDisplayNameLookup(
    private val viewModel: ParticipantViewModelImpl
) : suspend (FlowCollector<String?>, AccountId) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, id: AccountId) {
        val flow = viewModel.profileHelper.forAccountId(id).displayName
        // Suspends while the source flow is collected; every value, including null names, reaches
        // the collector.
        collector.emitAll(flow)
    }
}
