/*
 * Wraps every item of each emitted list with the section's metrics and forwards the resulting
 * list. It accepts any ItemViewModel subtype and does no per-type check.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.wrapAnyViewModel

class SectionItemsCollector(
    private val collector: FlowCollector<List<ItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<List<ItemViewModel>> {

    override suspend fun emit(value: List<ItemViewModel>) {
        collector.emit(
            value.map {
                // The as cast throws ClassCastException if wrapAnyViewModel returns something that
                // is not an ItemViewModel, which ends the emission of the current list.
                wrapAnyViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                ) as ItemViewModel
            }
        )
    }
}
