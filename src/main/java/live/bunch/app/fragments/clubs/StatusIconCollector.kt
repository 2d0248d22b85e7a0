/*
 * Maps each delivery status to a drawable resource id for an Int collector, so a view can show a
 * pending, sent, read or failed icon.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.ChatMessageDeliveryStatus

class StatusIconCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val status = value as ChatMessageDeliveryStatus?
        // No status means no icon (0)
        collector.emit(
            status?.let {
                // This when has no else branch, so it must cover every status constant; adding a
                // constant stops compiling until it gets an icon here.
                when (it) {
                    ChatMessageDeliveryStatus.PENDING -> R.drawable.stream_ui_ic_clock
                    ChatMessageDeliveryStatus.SENT -> R.drawable.stream_ui_ic_check_single
                    ChatMessageDeliveryStatus.READ -> R.drawable.stream_ui_ic_check_double
                    ChatMessageDeliveryStatus.FAILED -> R.drawable.stream_ui_ic_warning
                }
            } ?: 0)
    }
}
