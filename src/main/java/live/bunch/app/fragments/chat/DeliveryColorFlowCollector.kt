/*
 * Turns each delivery status into a color int, resolved from resources with the fragment's
 * context.
 */
package live.bunch.app.fragments.chat

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.ChatMessageDeliveryStatus

class DeliveryColorFlowCollector<T>(
    private val downstream: FlowCollector<Int>,
    private val fragment: ChatListFragment,
) : FlowCollector<T> {

    /**
     * requireContext() runs for every value, so a value arriving while the fragment has no context
     * throws IllegalStateException instead of emitting.
     */
    override suspend fun emit(value: T) =
        downstream.emit(
            ContextCompat.getColor(
                fragment.requireContext(),
                when (value as ChatMessageDeliveryStatus?) {
                    // A missing status shows white, while Pending and Sent share the same grey.
                    null -> R.color.white
                    ChatMessageDeliveryStatus.Pending -> R.color.anchor_grey
                    ChatMessageDeliveryStatus.Sent -> R.color.anchor_grey
                    ChatMessageDeliveryStatus.Delivered -> R.color.iris_purple
                    ChatMessageDeliveryStatus.Failed -> R.color.rose_red
                }
            )
        )

}
