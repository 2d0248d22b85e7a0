/*
 * A flow of search-result game icon URLs that collects its upstream through a
 * SearchResultGameIconUrlCollector, so each URL reaches the caller unchanged and in order.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SearchResultGameIconUrlFlow(
    private val upstream: Flow<URL>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        upstream.collect(
            SearchResultGameIconUrlCollector(
                collector
            )
        )
    }
}
