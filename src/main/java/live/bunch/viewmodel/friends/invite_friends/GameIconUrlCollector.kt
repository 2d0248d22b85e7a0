/*
 * Passes each URL it receives straight on to the wrapped collector, unchanged.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class GameIconUrlCollector(
    val collector: FlowCollector<URL>
): FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        collector.emit(value)
    }
}
