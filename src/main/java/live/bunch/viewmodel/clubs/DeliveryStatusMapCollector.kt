/*
 * Casts each upstream value to ChatMessageDeliveryStatus? and hands it to the wrapped collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusMapCollector<T>(private val collector: FlowCollector<ChatMessageDeliveryStatus?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null is forwarded unchanged; any other type throws before the collector sees it.
        collector.emit(value as ChatMessageDeliveryStatus?)
    }
}
