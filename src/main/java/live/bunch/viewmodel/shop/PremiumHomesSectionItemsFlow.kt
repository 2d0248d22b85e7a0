/*
 * Adapts an untyped upstream flow into a flow of space theme item lists by collecting the upstream
 * through a PremiumHomesItemsMapCollector built from the downstream collector and this section's
 * metrics.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.shop.ShopViewModel.SpaceThemeItemViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics.PremiumHomesSectionViewModelWithMetrics

internal class PremiumHomesSectionItemsFlow(
    private val flow: Flow<Any>,
    private val metrics: PremiumHomesSectionViewModelWithMetrics
) : Flow<List<SpaceThemeItemViewModel>> {

    /**
     * Each call collects the upstream again with a new adapter, so separate collections share no
     * collector state.
     */
    override suspend fun collect(collector: FlowCollector<List<SpaceThemeItemViewModel>>) {
        flow.collect(
            collector = PremiumHomesItemsMapCollector(
                collector = collector,
                metrics = metrics
            )
        )
    }
}
