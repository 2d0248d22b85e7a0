/*
 * Forwards each value it receives to a wrapped delivery-status collector, casting it first.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusMappedCollector<T>(private val collector: FlowCollector<ChatMessageDeliveryStatus>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value or a value of another type makes this cast throw.
        collector.emit(value as ChatMessageDeliveryStatus)
    }
}
