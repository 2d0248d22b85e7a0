/*
 * Collecting this flow collects the upstream item lists and hands each one, with the search
 * section's metrics, to SearchVideosItemsCollector for wrapping.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchVideosItemsFlow(
    private val upstream: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>>,
    private val metrics: YouTubeVideoSearchViewModelWithMetrics.SearchVideosSectionViewModelWithMetrics
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect(SearchVideosItemsCollector(collector, metrics))
    }
}
