/*
 * Forwards each emitted title string to the wrapped collector without changing it.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

class GameTitleCollector(
    val collector: FlowCollector<String>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
