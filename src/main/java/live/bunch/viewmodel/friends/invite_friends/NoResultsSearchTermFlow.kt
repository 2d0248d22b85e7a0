/*
 * A flow of no-results search terms that collects its upstream through a
 * NoResultsSearchTermCollector, so each value reaches the caller unchanged and in order.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            NoResultsSearchTermCollector(
                collector
            )
        )
    }
}
