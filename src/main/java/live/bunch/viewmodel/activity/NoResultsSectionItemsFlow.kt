/*
 * Adapts an upstream flow of mixed item lists into a flow of no-results item lists. Each collect
 * call wraps the caller's collector in a fresh NoResultsSectionItemsCollector bound to this
 * section's metrics, so every emitted list is type-checked and wrapped.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.NoResultsItemViewModel

class NoResultsSectionItemsFlow(
    private val flow: Flow<List<ItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : Flow<List<NoResultsItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<NoResultsItemViewModel>>) =
        flow.collect(NoResultsSectionItemsCollector(collector, metrics))
}
