/*
 * Adapts a Flow<Any> into a flow of item lists: each collect builds a TrendingVideosItemsCollector
 * from the caller's collector and the metrics, so items are wrapped as they arrive.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrendingVideosItemsFlow(
        private val upstream: Flow<Any>,
        private val metrics: YouTubeVideoSearchViewModelWithMetrics.TrendingVideosSectionViewModelWithMetrics
) :
        Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>> {

    override suspend fun collect(
            collector: FlowCollector<List<YouTubeVideoSearchViewModel.ItemViewModel>>) {
        upstream.collect(TrendingVideosItemsCollector(collector, metrics))
    }
}
