/*
 * Takes raw upstream values, treats each one as a list of item view models, wraps every item with
 * the section's tracking data and sends the new list downstream.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.ContextualHomeItemViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModelWithMetrics.ContextualHomeSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

// Wraps every item of the emitted list with the section's metrics tracking.
class ContextualHomeSectionItemsMapCollector<T>(
    private val collector: FlowCollector<List<ContextualHomeItemViewModel>>,
    private val section: ContextualHomeSectionViewModelWithMetrics
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // List order and size stay the same. A value that is not a List makes this cast throw, and
        // an empty list goes downstream as an empty list.
        val items = (value as List<ContextualHomeItemViewModel>).map { item ->
            wrapAnyViewModel(item, section.userActionTracker, section.instanceId, section.path) as ContextualHomeItemViewModel
        }
        collector.emit(items)
    }
}
