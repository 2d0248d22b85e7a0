/*
 * Casts each upstream value to String and forwards it to the wrapped downstream collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMapCollector<T>(val collector: FlowCollector<String>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }

}
