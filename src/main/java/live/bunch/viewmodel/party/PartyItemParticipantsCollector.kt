/*
 * Turns each untyped upstream emission into a list of participant view models wrapped for metrics,
 * then passes that list to the downstream collector. PartyItemParticipantsFlow creates one of
 * these for every collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/** Forwards each participant list with every participant wrapped for metrics tracking. */
class PartyItemParticipantsCollector(
    private val collector: FlowCollector<*>,
    private val viewModel: MyPartyModuleViewModelWithMetrics.PartyItemViewModelWithMetrics
) : FlowCollector<Any?> {

    /**
     * If the value is not a list, the cast fails with ClassCastException. An empty list is still
     * emitted, as an empty list.
     */
    override suspend fun emit(value: Any?) {
        (collector as FlowCollector<Any?>).emit(
            (value as List<MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel>).map {
                // Every participant in one emission is wrapped with the same tracker, instance id
                // and path, all read from viewModel.
                it.wrapViewModel(viewModel.userActionTracker, viewModel.instanceId, viewModel.path)
            }
        )
    }
}
