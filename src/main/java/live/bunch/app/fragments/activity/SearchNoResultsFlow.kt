package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow formatting the no-results message for each search query. */
class SearchNoResultsFlow(
    private val upstream: Flow<String>,
    private val fragment: SelectActivityFragment,
) : Flow<String> {
    /**
     * Each collection collects upstream again, producing one message per query.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SearchNoResultsCollector(collector, fragment))
    }
}
