/*
 * Each collect call starts collecting upstream again and passes every item list through
 * SectionItemsCollector with this section's metrics.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionItemsFlow(
    private val upstream: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>>,
    private val metrics: YouTubeVideoSearchViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect(SectionItemsCollector(collector, metrics))
    }
}
