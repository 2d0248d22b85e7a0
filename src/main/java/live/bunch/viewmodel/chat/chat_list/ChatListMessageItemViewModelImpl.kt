package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.mapNotNull
import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * What the direct and club chat items show alike: when the chat's latest message was sent, its
 * delivery and the unread count. A chat without messages shows none of these until one arrives.
 */
abstract class ChatListMessageItemViewModelImpl(
    private val chatId: ChatId,
    override val scope: Scope,
) : KoinScopeComponent {

    protected val chatRepository by inject<ChatRepository>()

    val mostRecentMessageTimestamp
        get() = chatRepository.mostRecentMessage(chatId).mapNotNull { it?.createdAt }

    val unreadMessageCount
        get() = chatRepository.unreadCount(chatId)

    val deliveryStatus
        get() = chatRepository.mostRecentMessage(chatId).mapNotNull { it?.deliveryStatus }
}
