/*
 * Maps delivery statuses to color ints; each collect wraps the caller's collector in
 * DeliveryColorFlowCollector, which resolves colors through this fragment.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryColorFlow(
    private val upstream: Flow<ChatMessageDeliveryStatus?>,
    private val fragment: ChatListFragment,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DeliveryColorFlowCollector(collector, fragment))
    }
}
