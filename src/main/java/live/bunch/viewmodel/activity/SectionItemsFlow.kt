/*
 * Exposes an upstream flow of item lists whose collection runs through SectionItemsCollector. Each
 * collect call binds the caller's collector to this section's metrics, so every item gets wrapped.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel

class SectionItemsFlow(
    private val flow: Flow<List<ItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<ItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<ItemViewModel>>) =
        flow.collect(SectionItemsCollector(collector, metrics))
}
