/*
 * Forwards each search-term string unchanged to the wrapped collector, with no mapping or
 * filtering.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
