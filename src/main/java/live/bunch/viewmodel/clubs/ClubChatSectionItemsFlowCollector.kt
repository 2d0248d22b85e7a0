/*
 * Rewraps every item of each emitted list with the chat section's tracker, instance id and path,
 * then emits the new list downstream.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

internal class ClubChatSectionItemsFlowCollector<in T>(
    private val collector: FlowCollector<List<ClubDetailsViewModel.ItemViewModel>>,
    private val metrics: ClubDetailsViewModelWithMetrics.ClubChatSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value.let {
            // A value that is not a List throws ClassCastException here and nothing is emitted.
            it as List<ClubDetailsViewModel.ItemViewModel>
            // The list keeps its order and size, so an empty list is still emitted as an empty
            // list.
            collector.emit(it.map {
                it.wrapAnyViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                ) as ClubDetailsViewModel.ItemViewModel
            })
        }
    }
}
