/*
 * Emits the Stream UI drawable id for each message delivery status; values must be
 * ChatMessageDeliveryStatus or null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import io.getstream.chat.android.ui.R
import live.bunch.model.chat.ChatMessageDeliveryStatus

class StatusIconCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            when (value as ChatMessageDeliveryStatus?) {
                ChatMessageDeliveryStatus.Pending -> R.drawable.stream_ui_ic_clock
                ChatMessageDeliveryStatus.Sent -> R.drawable.stream_ui_ic_check_single
                ChatMessageDeliveryStatus.Received -> R.drawable.stream_ui_ic_check_double
                ChatMessageDeliveryStatus.Fail -> R.drawable.stream_ui_ic_warning
                // 0 means no icon
                null -> 0
            }
        )
    }
}
