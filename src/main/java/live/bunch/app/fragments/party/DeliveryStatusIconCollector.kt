/*
 * Maps each message delivery status to a chat UI drawable id and forwards it: a clock while
 * pending, a single check when sent, a double check when read and a warning on failure.
 */
package live.bunch.app.fragments.party

import io.getstream.chat.android.ui.R

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryStatusIconCollector(private val collector: FlowCollector<Int>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // No status means no icon (resource id 0)
        val icon = when (value as ChatMessageDeliveryStatus?) {
            // The when must cover every enum constant. A value of another type makes the cast
            // throw.
            null -> 0
            ChatMessageDeliveryStatus.PENDING -> R.drawable.stream_ui_ic_clock
            ChatMessageDeliveryStatus.SENT -> R.drawable.stream_ui_ic_check_single
            ChatMessageDeliveryStatus.READ -> R.drawable.stream_ui_ic_check_double
            ChatMessageDeliveryStatus.FAILED -> R.drawable.stream_ui_ic_warning
        }
        // Exactly one id is emitted per incoming value, including 0 for null.
        collector.emit(icon)
    }
}
