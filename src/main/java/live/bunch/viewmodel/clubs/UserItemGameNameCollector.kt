/*
 * Relays each game-name string unchanged to a downstream collector typed as T.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class UserItemGameNameCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) =
        downstream.emit(value as T)
}
