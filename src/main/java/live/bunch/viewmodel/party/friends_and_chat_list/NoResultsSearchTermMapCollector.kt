/*
 * Collector used by the search-term flow; each emit suspends until the downstream collector has
 * handled the value.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermMapCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    // Passes each search term through unchanged.
    override suspend fun emit(value: String) =
        downstream.emit(value)
}
