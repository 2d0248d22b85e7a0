/*
 * Presents an upstream flow of nullable values as a flow of delivery statuses, changing nothing
 * but the static type.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusMapFlow<T> (private val upstream: Flow<T?>) : Flow<ChatMessageDeliveryStatus?> {
    override suspend fun collect(collector: FlowCollector<ChatMessageDeliveryStatus?>) {
        // Each collect call collects upstream anew; the wrapper casts every value before passing
        // it on.
        upstream.collect(DeliveryStatusMapCollector(collector))
    }
}
