/*
 * Exposes a flow of explore item lists. Each collect call subscribes to the upstream through a new
 * ExploreSectionItemsCollector, so every list reaches the caller only after its items are wrapped
 * with the section metrics.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.ExploreSectionViewModelWithMetrics

class ExploreSectionItemsFlow(
    private val upstream: Flow<List<ExploreItemViewModel>>,
    private val metrics: ExploreSectionViewModelWithMetrics
) : Flow<List<ExploreItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ExploreItemViewModel>>) {
        upstream.collect(ExploreSectionItemsCollector(collector, metrics))
    }
}
