/*
 * Presents a flow of space view model lists. Each collect call subscribes to the upstream through
 * a fresh HomeSpaceSectionItemsCollector, which wraps the items with this section's metrics and
 * throws on any non-space item.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.HomeSpaceSectionViewModelWithMetrics

class HomeSpaceSectionItemsFlow(
    private val upstream: Flow<List<SpaceViewModel>>,
    private val metrics: HomeSpaceSectionViewModelWithMetrics
) : Flow<List<SpaceViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<SpaceViewModel>>) {
        upstream.collect(HomeSpaceSectionItemsCollector(collector, metrics))
    }
}
