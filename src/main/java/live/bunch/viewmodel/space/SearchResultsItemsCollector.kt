/*
 * Turns each list emitted upstream into a list of space view models, wrapped with the search
 * section's tracker, instance id and path, and passes it to the downstream collector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class SearchResultsItemsCollector<T>(
    private val downstream: FlowCollector<List<ExploreModuleViewModel.SpaceViewModel>>,
    private val metrics: ExploreModuleViewModelWithMetrics.SearchResultsSectionViewModelWithMetrics,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast assumes the source emits explore item lists. One element that is not
        // a space view model throws, which aborts the whole list and ends collection.
        downstream.emit((value as List<ExploreModuleViewModel.ExploreItemViewModel>).map {
            if (it is ExploreModuleViewModel.SpaceViewModel)
                wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
            else
                throw Exception(
                    "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel]."
                )
        })
    }
}
