/*
 * Maps each upstream delivery status to a drawable resource id and forwards it to the wrapped Int
 * collector; DeliveryIconFlow creates one of these for every collection.
 */
package live.bunch.app.fragments.party

import io.getstream.chat.android.ui.R
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryIconCollector<T>(private val collector: FlowCollector<Int>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            when (value as ChatMessageDeliveryStatus?) {
                ChatMessageDeliveryStatus.SENT ->
                    R.drawable.stream_ui_ic_check_single
                ChatMessageDeliveryStatus.READ ->
                    R.drawable.stream_ui_ic_check_double
                ChatMessageDeliveryStatus.IN_PROGRESS ->
                    R.drawable.stream_ui_ic_clock
                ChatMessageDeliveryStatus.FAILED ->
                    R.drawable.stream_ui_ic_warning
                // No status: no icon
                null ->
                    0
            }
        )
    }
}
