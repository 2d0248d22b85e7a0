/*
 * Maps each delivery status to a palette color and emits the resolved color int: grey while
 * pending or sent, purple when read, red on failure and white when there is no status.
 */
package live.bunch.app.fragments.party

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.palette.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class DeliveryStatusColorCollector(
        private val collector: FlowCollector<Int>,
        private val binding: ViewFriendsAndChatListContentBinding
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The context comes from the binding's root view on every emit, so the binding is used for
        // as long as collection runs.
        val context = binding.root.context
        val color = when (value as ChatMessageDeliveryStatus?) {
            null -> R.color.white
            ChatMessageDeliveryStatus.PENDING -> R.color.anchor_grey
            ChatMessageDeliveryStatus.SENT -> R.color.anchor_grey
            ChatMessageDeliveryStatus.READ -> R.color.iris_purple
            ChatMessageDeliveryStatus.FAILED -> R.color.rose_red
        }
        // The resource id is resolved to a color int here, so downstream receives a color it can
        // apply directly rather than an id.
        collector.emit(ContextCompat.getColor(context, color))
    }
}
