/*
 * Casts each received value to a Timestamp and forwards it to the wrapped timestamp collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class MostRecentMessageTimestampMappedCollector<T>(private val collector: FlowCollector<Timestamp>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Timestamp)
    }
}
