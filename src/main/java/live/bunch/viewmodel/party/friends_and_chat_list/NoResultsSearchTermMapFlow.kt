/*
 * Relays a flow of search terms by collecting upstream through a pass-through collector created
 * for each collect call.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermMapFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            NoResultsSearchTermMapCollector(
                collector
            )
        )
    }
}
