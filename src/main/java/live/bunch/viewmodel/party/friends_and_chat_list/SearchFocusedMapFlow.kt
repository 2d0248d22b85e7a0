/*
 * Each collect call collects the source anew, so values reach the caller unchanged and in order.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//
// Flow which maps the source through [SearchFocusedMapCollector].
//
class SearchFocusedMapFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * The source is declared as Boolean, which matches the cast done inside the collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            SearchFocusedMapCollector(
                downstream = collector
            )
        )
    }
}
