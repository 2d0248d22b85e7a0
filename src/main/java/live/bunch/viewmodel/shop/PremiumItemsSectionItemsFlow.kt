/*
 * Exposes an untyped upstream flow as a flow of editor component item lists; collecting it
 * collects the upstream through a PremiumItemsSectionCollector that checks and wraps each emitted
 * list.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.shop.ShopViewModel.EditorComponentItemViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics.PremiumItemsSectionViewModelWithMetrics

internal class PremiumItemsSectionItemsFlow(
    private val flow: Flow<Any>,
    private val metrics: PremiumItemsSectionViewModelWithMetrics
) : Flow<List<EditorComponentItemViewModel>> {

    /**
     * A new PremiumItemsSectionCollector is made for every collection of this flow.
     */
    override suspend fun collect(collector: FlowCollector<List<EditorComponentItemViewModel>>) {
        flow.collect(
            collector = PremiumItemsSectionCollector(
                collector = collector,
                metrics = metrics
            )
        )
    }
}
