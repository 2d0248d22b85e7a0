/*
 * Casts each emitted value to a list of CategoryViewModel and emits a new list in which every
 * element is wrapped using the tracker, instance id and path taken from metrics.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

class CategoriesCollector(
    private val collector: FlowCollector<List<HomeCustomizationViewModel.CategoryViewModel>>,
    private val metrics: HomeCustomizationViewModelWithMetrics
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An empty list passes on as an empty list, and a non-list value makes the cast throw.
        collector.emit((value as List<HomeCustomizationViewModel.CategoryViewModel>).map { wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) as HomeCustomizationViewModel.CategoryViewModel })
    }
}
