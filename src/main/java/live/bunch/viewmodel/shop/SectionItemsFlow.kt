/*
 * Presents an untyped upstream flow as a flow of item lists by collecting the upstream through a
 * SectionCollector that wraps each list's items with the section's metrics.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.shop.ShopViewModel.ItemViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics.SectionViewModelWithMetrics

internal class SectionItemsFlow(
    private val flow: Flow<Any>,
    private val metrics: SectionViewModelWithMetrics
) : Flow<List<ItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<ItemViewModel>>) {
        flow.collect(
            collector = SectionCollector(
                collector = collector,
                metrics = metrics
            )
        )
    }
}
