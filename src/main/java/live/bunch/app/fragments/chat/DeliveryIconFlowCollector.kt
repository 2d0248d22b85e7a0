/*
 * Picks a drawable resource ID for each delivery status and passes it straight downstream.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryIconFlowCollector<T>(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {

    // 0 means no icon when there is no status.
    override suspend fun emit(value: T) =
        downstream.emit(
            when (value as ChatMessageDeliveryStatus?) {
                null -> 0
                // Every status gets its own icon, so Pending and Sent stay distinct here even
                // though they share a color.
                ChatMessageDeliveryStatus.Pending -> R.drawable.stream_ui_ic_clock
                ChatMessageDeliveryStatus.Sent -> R.drawable.stream_ui_ic_check_single
                ChatMessageDeliveryStatus.Delivered -> R.drawable.stream_ui_ic_check_double
                ChatMessageDeliveryStatus.Failed -> R.drawable.stream_ui_ic_warning
            }
        )
}
