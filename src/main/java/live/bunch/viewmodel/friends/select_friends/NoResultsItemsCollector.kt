/*
 * Adapts an untyped collector into one that receives no-results item lists and hands each item to
 * wrapViewModel with the section's tracker, instance id and path; NoResultsItemsFlow creates one
 * for every collection.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

// Wraps each no-results item with metrics tracking before passing the list downstream.
class NoResultsItemsCollector<T>(
    private val collector: FlowCollector<List<SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast checks only that value is a List, since element types are erased; any other
        // value throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val viewModel = value as List<SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>
        // Order is kept, and an empty list is still emitted.
        collector.emit(viewModel.map { wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
