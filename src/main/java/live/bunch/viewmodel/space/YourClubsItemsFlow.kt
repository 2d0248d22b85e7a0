/*
 * Flow of Your Clubs items; each collect routes upstream emissions through a new
 * YourClubsItemsFlowCollector built from the downstream collector and the section's metrics
 * wrapper.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YourClubsItemsFlow(
    private val upstream: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>>,
    private val metrics: ExploreModuleViewModelWithMetrics.YourClubsSectionViewModelWithMetrics,
): Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ExploreModuleViewModel.ExploreItemViewModel>>) {
        upstream.collect(
            YourClubsItemsFlowCollector(collector, metrics)
        )
    }
}
