/*
 * Presents a flow of explore item lists as a flow of wrapped space view models. Each collect
 * builds a new collector for that caller with the section's metrics, so separate collections share
 * no state.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsItemsFlow(
    private val source: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>>,
    private val metrics: ExploreModuleViewModelWithMetrics.SearchResultsSectionViewModelWithMetrics,
) : Flow<List<ExploreModuleViewModel.SpaceViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ExploreModuleViewModel.SpaceViewModel>>) {
        source.collect(SearchResultsItemsCollector(collector, metrics))
    }
}
