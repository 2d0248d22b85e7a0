/*
 * Re-emits every received value to the wrapped collector after casting it to FriendState, and
 * other types throw.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendState

class FriendStateCollector<T>(private val collector: FlowCollector<FriendState>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as FriendState))
    }
}
