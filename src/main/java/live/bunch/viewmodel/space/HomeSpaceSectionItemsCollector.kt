/*
 * Checks that each item in an emitted explore list is a SpaceViewModel. It then wraps every item
 * with the home space section's tracker, instance id and path, and emits the wrapped list
 * downstream. An empty list is passed on as an empty list.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.HomeSpaceSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

@Suppress("UNCHECKED_CAST")
class HomeSpaceSectionItemsCollector<T>(
    private val downstream: FlowCollector<T>,
    private val metrics: HomeSpaceSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<ExploreItemViewModel>).map {
            // A single item of another type aborts the whole emission with an exception, so
            // downstream never receives a partial list.
            if (it !is SpaceViewModel) {
                throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel].")
            }
            wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        } as T)
    }
}
