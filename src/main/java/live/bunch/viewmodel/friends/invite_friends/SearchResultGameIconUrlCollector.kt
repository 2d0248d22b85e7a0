/*
 * Forwards each game icon URL unchanged to the wrapped collector, without mapping, filtering or
 * buffering.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SearchResultGameIconUrlCollector(
    private val collector: FlowCollector<URL>
) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        collector.emit(value)
    }
}
