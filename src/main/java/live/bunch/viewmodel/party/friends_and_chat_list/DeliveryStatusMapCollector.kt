/*
 * Casts each upstream value to a delivery status and forwards it, so null stays null.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusMapCollector<T> (private val downstream: FlowCollector<ChatMessageDeliveryStatus?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A non-null value of another type throws ClassCastException here.
        downstream.emit(value as ChatMessageDeliveryStatus?)
    }
}
