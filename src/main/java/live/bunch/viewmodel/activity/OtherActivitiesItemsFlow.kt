/*
 * Presents an upstream flow of generic item lists as a flow of YouTube activity item lists. On
 * every collect call, the caller's collector is wrapped in a new OtherActivitiesItemsCollector
 * with this section's metrics, which validates and wraps each list.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.YouTubeActivityItemViewModel

class OtherActivitiesItemsFlow(
    private val flow: Flow<List<ItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.OtherActivitiesSectionViewModelWithMetrics
) : Flow<List<YouTubeActivityItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<YouTubeActivityItemViewModel>>) =
        flow.collect(OtherActivitiesItemsCollector(collector, metrics))
}
