/*
 * Cold flow of color integers: each collect subscribes to the upstream status flow anew and routes
 * every status through a DeliveryStatusColorCollector.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusColorFlow(
    private val upstream: Flow<ChatMessageDeliveryStatus?>,
    private val fragment: ClubDetailsFragment
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DeliveryStatusColorCollector(collector, fragment))
    }
}
