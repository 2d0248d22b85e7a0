/*
 * Exposes a flow of item lists as a flow of wrapped carousel lists. Each collect call subscribes
 * to the source anew through a fresh ContinuePlayingItemsMapCollector that shares the same
 * metrics.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContinuePlayingItemsMapFlow(
    private val flow: Flow<List<SelectActivityViewModel.ItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.ContinuePlayingSectionViewModelWithMetrics
) : Flow<List<SelectActivityViewModel.GameCarouselViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.GameCarouselViewModel>>) {
        flow.collect(ContinuePlayingItemsMapCollector(collector, metrics))
    }
}
