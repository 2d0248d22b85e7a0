package live.bunch.model.chat

import live.bunch.model.AccountId
import live.bunch.model.Timestamp

/**
 * A null createdAt or deliveryStatus means the value is unknown; the type is always set.
 */
data class ChatMessage(
    val chatId: ChatId,
    val messageId: ChatMessageId,
    val author: AccountId,
    val textContent: String,
    val createdAt: Timestamp?,
    val deliveryStatus: ChatMessageDeliveryStatus?,
    val type: ChatMessageType,
)
