/*
 * Maps delivery statuses to drawable resource IDs through DeliveryIconFlowCollector; unlike the
 * color flow, it needs no fragment or context.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryIconFlow(
    private val upstream: Flow<ChatMessageDeliveryStatus?>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DeliveryIconFlowCollector(collector))
    }
}
