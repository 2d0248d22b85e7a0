/*
 * A flow of search-result display names that collects its upstream through a
 * SearchResultDisplayNameCollector, so names reach the caller unchanged and in order.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultDisplayNameFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            SearchResultDisplayNameCollector(
                collector
            )
        )
    }
}
