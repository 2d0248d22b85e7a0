/*
 * Receives participant lists from an untyped flow and re-emits each one as a new list in which
 * every participant is wrapped with the overlay's metrics context.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ParticipantsCollector<T>(
    private val collector: FlowCollector<List<ExpandedOverlayViewModel.ParticipantViewModel>>,
    private val viewModel: ExpandedOverlayViewModelWithMetrics
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at runtime; the cast does not verify the element types.
        val vm = (value as List<ExpandedOverlayViewModel.ParticipantViewModel>)
        // Wrap each participant so its actions are tracked with this overlay's metrics context
        collector.emit(vm.map {
            // An empty list is emitted as an empty list.
            wrapViewModel(
                it,
                viewModel.userActionTracker,
                viewModel.instanceId,
                viewModel.path
            )
        })
    }

}
