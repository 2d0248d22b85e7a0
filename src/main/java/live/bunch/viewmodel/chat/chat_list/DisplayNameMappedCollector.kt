/*
 * Forwards each received value to a wrapped string collector, casting it to String first.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMappedCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
