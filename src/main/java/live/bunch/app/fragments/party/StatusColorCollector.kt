/*
 * Emits a color int per message delivery status, resolved from palette color resources through the
 * binding's context.
 */
package live.bunch.app.fragments.party

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.palette.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class StatusColorCollector<T>(
    private val downstream: FlowCollector<Int>,
    private val binding: ViewFriendsAndChatListContentBinding,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // run makes the context the receiver for getColor, and its result, the resolved color,
        // feeds the emit below.
        binding.root.context.run {
            when (value as ChatMessageDeliveryStatus?) {
                ChatMessageDeliveryStatus.Pending -> R.color.anchor_grey
                ChatMessageDeliveryStatus.Sent -> R.color.anchor_grey
                ChatMessageDeliveryStatus.Received -> R.color.iris_purple
                ChatMessageDeliveryStatus.Fail -> R.color.rose_red
                // A null status still gets a real color, white, unlike the icon collector's 0 for
                // none.
                null -> R.color.white
            }.let { color ->
                ContextCompat.getColor(
                    this, color
                )
            }
        }.let { color ->
            downstream.emit(color)
        }
    }
}
