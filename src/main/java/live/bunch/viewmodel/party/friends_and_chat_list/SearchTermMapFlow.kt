/*
 * Each collect call collects the source anew, so strings reach the caller unchanged and in order.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//
// Flow which maps the source through [SearchTermMapCollector].
//
class SearchTermMapFlow(
    private val source: Flow<String>,
) : Flow<String> {
    /**
     * The source is declared as String, which matches the cast done inside the collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            SearchTermMapCollector(
                downstream = collector
            )
        )
    }
}
