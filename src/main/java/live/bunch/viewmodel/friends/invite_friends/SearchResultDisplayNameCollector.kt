/*
 * Forwards each display-name string unchanged to the wrapped collector, without mapping, filtering
 * or buffering.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

class SearchResultDisplayNameCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
