/*
 * Builds in-app notification items for incoming chat messages and supplies a stream of them from
 * repository events. The companion emitter keeps only chat-message events from the notification
 * stream and wraps each message in a new item tied to the given Koin scope. Each item takes its
 * picture and name from the author's profile helper, groups by conversation for collapsing, and
 * stays relevant only while the user is outside that chat and unread messages remain.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChatMessageReceivedImpl(
    override val scope: Scope,
    private val message: ChatMessage
) : InAppNotificationViewModel.ChatMessageReceivedViewModel, InAppNotificationItemViewModelImpl() {

    /**
     * Items of this kind never carry a push id.
     */
    override val pushId: Nothing? = null
    private val navigationLocationProvider by inject<NavigationLocationProvider>()
    private val chatRepository by inject<ChatRepository>()
    private val chatNavigator by inject<DirectChatViewModel.Navigator>()
    /**
     * Tied to the message author, so picture and name follow that account and not the chat as a
     * whole.
     */
    private val profileHelper: ProfileViewModelHelper.UserController =
        profileViewModelHelper.forAccountId(message.author)

    /**
     * Direct chats collapse by the remote account id, and group and club chats by their group id.
     * For example, two messages in the same group chat give equal keys, so they share one collapse
     * group.
     */
    override val collapseGroup = message.chatId.let { chatId ->
        when (chatId) {
            is ChatId.Direct -> DiffableKey(chatId.remoteAccountId.rawValue)
            is ChatId.Group -> DiffableKey(chatId.groupId.rawValue)
            is ChatId.Club -> DiffableKey(chatId.groupId.rawValue)
        }
    }

    override val timeout = NotificationTimeout.LONG

    override val profilePicture: Flow<ProfilePicture> = profileHelper.profilePicture
    override val displayName: Flow<String> = profileHelper.displayName
    /**
     * The text is fixed when the item is created and is emitted once.
     */
    override val textContent: Flow<String> = flowOf(message.textContent)
    override val profileIds: List<AccountId> = listOf(message.author)

    // Relevant only while the user is outside the chat and it still has unread messages.
    override fun isRelevant(): Flow<Boolean> =
        combine(
            navigationLocationProvider.isUserInLocation(NavigationLocationProvider.Location.Chat(message.chatId)),
            chatRepository.unreadCount(message.chatId)
        ) { isInChat, numUnreadMessages ->
            !isInChat && numUnreadMessages > 0
        }

    companion object {
        /**
         * Each matching event produces a fresh item, and all of them resolve their injected
         * dependencies from the scope passed here.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>().notifications
                .filterIsInstance<InAppNotificationEvent.ChatMessageReceived>()
                .transform { event ->
                    emit(
                        ChatMessageReceivedImpl(
                            scope,
                            event.message
                        )
                    )
                }
                .filterNotNull()
        }
    }

    /**
     * Runs the shared action-button handling first, then asks the navigator to open the message's
     * chat.
     */
    override fun onReplyTapped() {
        onActionButtonTapped()
        chatNavigator.navigateToDirectChat(message.chatId as ChatId.Direct)
    }

    override fun hashCode(): Int = super.hashCode()

    /**
     * Two items are equal when they wrap equal messages, whatever scope each one holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatMessageReceivedImpl
        if (message != other.message) return false
        return true
    }
}
