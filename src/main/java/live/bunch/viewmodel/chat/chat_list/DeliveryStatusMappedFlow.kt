/*
 * Presents an untyped flow as a flow of delivery statuses by collecting the upstream through a
 * casting collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusMappedFlow(private val upstream: Flow<Any?>) :
    Flow<ChatMessageDeliveryStatus> {

    override suspend fun collect(collector: FlowCollector<ChatMessageDeliveryStatus>) {
        upstream.collect(DeliveryStatusMappedCollector(collector))
    }
}
