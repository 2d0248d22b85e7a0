/*
 * Translates each delivery status into a resolved ARGB color int, not a resource id, and forwards
 * it downstream; the binding supplies only the context used to look the colors up.
 */
package live.bunch.app.fragments.party

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.palette.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class DeliveryColorCollector<T>(
    private val collector: FlowCollector<Int>,
    private val binding: ViewFriendsAndChatListContentBinding
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            ContextCompat.getColor(
                binding.root.context,
                when (value as ChatMessageDeliveryStatus?) {
                    ChatMessageDeliveryStatus.SENT ->
                        R.color.anchor_grey
                    ChatMessageDeliveryStatus.READ ->
                        R.color.iris_purple
                    ChatMessageDeliveryStatus.IN_PROGRESS ->
                        R.color.anchor_grey
                    ChatMessageDeliveryStatus.FAILED ->
                        R.color.rose_red
                    null ->
                        R.color.white
                }
            )
        )
    }
}
