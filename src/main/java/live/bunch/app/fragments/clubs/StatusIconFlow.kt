/*
 * Turns a flow of nullable delivery statuses into drawable ids, with 0 for null, by collecting
 * through StatusIconCollector.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class StatusIconFlow(private val flow: Flow<ChatMessageDeliveryStatus?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(StatusIconCollector(collector))
    }
}
