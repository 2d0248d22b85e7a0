/*
 * Exposes an untyped flow as ChatMessageDeliveryStatus? values, with DeliveryStatusMapCollector
 * casting each item on its way downstream.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusMapFlow(private val flow: Flow<Any?>) : Flow<ChatMessageDeliveryStatus?> {

    override suspend fun collect(collector: FlowCollector<ChatMessageDeliveryStatus?>) {
        // Nothing is buffered here, so each collect call runs the upstream flow again.
        flow.collect(DeliveryStatusMapCollector<Any?>(collector))
    }
}
