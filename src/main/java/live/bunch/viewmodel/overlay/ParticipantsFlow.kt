/*
 * Presents an untyped flow as a flow of participant lists and passes viewModel to
 * ParticipantsCollector, so every emitted list uses that overlay's tracker, instance id and path.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsFlow(private val flow: Flow<*>, private val viewModel: ExpandedOverlayViewModelWithMetrics): Flow<List<ExpandedOverlayViewModel.ParticipantViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ExpandedOverlayViewModel.ParticipantViewModel>>) {
        val converter = ParticipantsCollector<Any?>(collector, viewModel)
        flow.collect(converter)
    }
}
