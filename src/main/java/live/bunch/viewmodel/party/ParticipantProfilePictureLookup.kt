/*
 * Forwards the profile picture flow for an account to a collector, taking the flow from the view
 * model's profile helper.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId

internal class ParticipantProfilePictureLookup(
    private val viewModel: ParticipantViewModelImpl
) : suspend (FlowCollector<Any?>, AccountId) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, id: AccountId) {
        val flow = viewModel.profileHelper.forAccountId(id).profilePicture
        // Suspends while the source flow is collected; every value, including null, is forwarded
        // unchanged.
        collector.emitAll(flow)
    }
}
