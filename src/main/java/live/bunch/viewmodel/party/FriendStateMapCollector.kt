/*
 * Casts each untyped emitted value to FriendState and forwards it; a null or any other type
 * throws.
 */
package live.bunch.viewmodel.party

import live.bunch.model.FriendState

class FriendStateMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<FriendState>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as FriendState)
    }
}
