package live.bunch.model.chat

import live.bunch.model.Timestamp

/**
 * The cid, the latest message with its timestamp and the group are all optional, so a channel may
 * lack them.
 */
data class ChatChannel(
    val chatId: ChatId,
    val cid: ChatCID?,
    val unreadCount: Int,
    val mostRecentMessage: ChatMessage?,
    val mostRecentMessageTimestamp: Timestamp?,
    val group: Group? = null,
)
