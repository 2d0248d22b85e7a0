/*
 * Turns each received chat message into an in-app notification event and passes it to the
 * repository's handler, choosing the event type from the kind of chat the message belongs to.
 */
package live.bunch.repository.chat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage

internal class MessageNotificationCollector(
    private val repository: ChatRepositoryImpl
) : FlowCollector<ChatMessage> {


    override suspend fun emit(message: ChatMessage) {
        repository.logger.d { "Sending in-app notification for $message" }

        val groupId = message.chatId

        // Direct chats send only the message; group and club chats also pass the chat id,
        // smart-cast to its subtype.
        when (groupId) {
            is ChatId.Direct -> repository.inAppNotificationHandler.send(
                InAppNotificationEvent.ChatMessageReceived(
                    message
                )
            )

            is ChatId.Group -> repository.inAppNotificationHandler.send(
                InAppNotificationEvent.GroupChatMessageReceived(message, groupId)
            )

            is ChatId.Club -> repository.inAppNotificationHandler.send(
                InAppNotificationEvent.ClubChatMessageReceived(message, groupId)
            )
        }
    }
}
