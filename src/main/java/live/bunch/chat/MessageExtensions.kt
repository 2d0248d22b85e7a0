package live.bunch.chat

import io.getstream.chat.android.client.models.ChannelUserRead
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.utils.SyncStatus

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.model.chat.ChatMessageId
import live.bunch.model.chat.ChatMessageType

fun Message.toModel(
    chatId: ChatId,
    channelRead: List<ChannelUserRead>,
    currentUser: User?,
): ChatMessage = ChatMessage(
    chatId = chatId,
    messageId = id.let(::ChatMessageId),
    author = user.id.let(::AccountId),
    textContent = text,
    createdAt = createdAt?.let { it.time.let(::Timestamp) },
    deliveryStatus = deliveryStatus(channelRead, currentUser),
    type = when (type) {
        "regular" -> ChatMessageType.REGULAR
        "system" -> ChatMessageType.SYSTEM
        else -> ChatMessageType.OTHER
    },
)

/**
 * Only the current user's own messages get a status; everyone else's return null, as does any
 * message when currentUser is null.
 */
fun Message.deliveryStatus(
    channelRead: List<ChannelUserRead>,
    currentUser: User?,
): ChatMessageDeliveryStatus? = if (user.id == currentUser?.id) {
    when (syncStatus) {
        SyncStatus.SYNC_NEEDED, SyncStatus.IN_PROGRESS, SyncStatus.AWAITING_ATTACHMENTS ->
            ChatMessageDeliveryStatus.PENDING
        SyncStatus.FAILED_PERMANENTLY -> ChatMessageDeliveryStatus.FAILED
        // A synced message counts as read once another member's lastRead is later than its
        // createdAt. A missing lastRead counts as 0, so that member never marks it read.
        SyncStatus.COMPLETED -> {
            val sent = createdAt
            // Without a creation time there is nothing to compare reads against, so it stays
            // pending.
            if (sent == null) {
                ChatMessageDeliveryStatus.PENDING
            } else {
                // The author's own read marker is left out so it cannot mark the message read.
                val others = reads.filter { it.user.id != user.id }
                val someoneRead = others.any { it.lastRead?.time ?: 0L > sent.time }
                if (someoneRead) ChatMessageDeliveryStatus.READ
                else ChatMessageDeliveryStatus.SENT
            }
        }
    }
} else {
    null
}
