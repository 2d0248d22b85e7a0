/*
 * Adapts an untyped flow into a flow of section lists. Each call to collect collects the source
 * through SectionsMappedCollector, so sections are wrapped again on every collection.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsMappedFlow(
    private val flow: Flow<Any?>,
    private val metrics: ShopViewModelWithMetrics
) : Flow<List<ShopViewModel.SectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ShopViewModel.SectionViewModel>>) {
        // The downstream collector is cast unchecked to accept List<Any?>, since the mapped list
        // holds whatever wrapViewModel returns.
        flow.collect(
            SectionsMappedCollector(
                collector = collector as FlowCollector<List<Any?>>,
                metrics = metrics
            )
        )
    }
}
