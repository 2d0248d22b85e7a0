/*
 * Re-wraps every item of each emitted explore list with this section's user action tracker,
 * instance id and path, then forwards the new list downstream.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.ExploreSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

@Suppress("UNCHECKED_CAST")
class ExploreSectionItemsCollector<T>(
    private val downstream: FlowCollector<T>,
    private val metrics: ExploreSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List cast and the per-item ExploreItemViewModel cast are checked at runtime, so
        // a non-list value or a wrapper of another type throws ClassCastException, while the cast
        // back to T is unchecked.
        downstream.emit((value as List<ExploreItemViewModel>).map { wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) as ExploreItemViewModel } as T)
    }
}
