/*
 * Turns incoming group-chat message events into in-app notification items and decides when each
 * should show. The companion's emitter keeps only group-chat events, throttles them per chat
 * through an ExpirableActionHub, and wraps each remaining event in an item. Each item takes its
 * pictures and name from a GroupDisplayHelper. Its text comes from the chat's most recent stored
 * message, prefixed with that author's display name. It counts as relevant while the user is
 * outside that chat and the chat has unread messages.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage
import live.bunch.platform.TimestampProvider
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupDisplayHelper
import live.bunch.viewmodel.chat.GroupDisplayHelperImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.profile.DiffableProfilePicture

import org.koin.core.component.inject
import org.koin.core.scope.Scope

public class GroupChatMessageReceivedImpl internal constructor(
    override val scope: Scope,
    private val message: ChatMessage,
    chatId: ChatId.Group,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.GroupChatMessageReceivedViewModel {

    private val navigationLocationProvider: NavigationLocationProvider by inject()
    private val chatRepository: ChatRepository by inject()
    private val chatNavigator: GroupChatViewModel.Navigator by inject()

    /**
     * Lazy, so the helper is built only once pictures or the display name are first read; it uses
     * the constructor's chatId, not message.chatId.
     */
    private val groupDisplayHelper: GroupDisplayHelper by lazy {
        GroupDisplayHelperImpl(chatId, chatRepository, profileViewModelHelper)
    }
    /**
     * Club and group chats collapse by group id, direct chats by the remote account id, so items
     * for the same conversation share one key.
     */
    override val collapseGroup: DiffableKey = when (val messageChatId = message.chatId) {
        is ChatId.Club -> DiffableKey(messageChatId.groupId.rawValue)
        is ChatId.Direct -> DiffableKey(messageChatId.remoteAccountId.rawValue)
        is ChatId.Group -> DiffableKey(messageChatId.groupId.rawValue)
    }
    override val timeout: Duration = NotificationTimeout.LONG
    override val pushId: Nothing? = null
    override val profilePictures: Flow<List<DiffableProfilePicture>> by lazy {
        groupDisplayHelper.profilePictures
    }
    override val displayName: Flow<String> by lazy { groupDisplayHelper.displayName.filterNotNull() }

    // Falls back to the received message while the chat has no stored recent message.
    private val latestMessage: Flow<ChatMessage> = chatRepository.mostRecentMessage(chatId)
        .map { it ?: message }

    /**
     * flatMapLatest drops the previous author's name subscription when a newer message arrives, so
     * the text always pairs a message with its own author. With name "Ana" and text "hi" the
     * result is "Ana: hi"; with a null name it is just "hi".
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val textContent: Flow<String> = latestMessage
        .flatMapLatest { mostRecentMessage ->
            profileViewModelHelper.forAccountId(mostRecentMessage.author).displayName
                .map {
                    if (it == null) {
                        mostRecentMessage.textContent
                    } else {
                        "$it: ${mostRecentMessage.textContent}"
                    }
                }
        }
    /**
     * Holds only the author of the message that created this item, even when later messages change
     * the text.
     */
    override val profileIds: List<AccountId> = listOf(message.author)
    /**
     * A new combined flow is built on every call, so callers should collect it once rather than
     * call it again.
     */
    override fun isRelevant(): Flow<Boolean> =
        combine(
            navigationLocationProvider.isUserInLocation(
                NavigationLocationProvider.Location.Chat(message.chatId),
            ),
            chatRepository.unreadCount(message.chatId),
        ) { isUserInLocation, unreadCount -> !isUserInLocation && unreadCount > 0 }

    /**
     * Records the tap through the base class first, then opens the chat the received message
     * belongs to.
     */
    override fun onReplyTapped() {
        onActionButtonTapped()
        chatNavigator.navigateToGroupChat(message.chatId as ChatId.Group)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Equality looks only at the message, so two items built from the same message are equal
     * regardless of scope or chatId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatMessageReceivedImpl) return false
        if (message != other.message) return false
        return true
    }

    public companion object {

        // Further messages in the same chat within this interval produce no new notification.
        private val CHAT_MESSAGE_INTERVAL = 15.toDuration(DurationUnit.SECONDS)

        /**
         * A new hub is created on each call, so throttling state is shared only within the flow
         * returned by that call.
         */
        public fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val hub = ExpirableActionHub<ChatId.Group>(scope.get<TimestampProvider>())

            return scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.GroupChatMessageReceived>()
                .map {
                    // first() takes one snapshot of the hub's answer instead of collecting its
                    // flow.
                    val wasActionPerformedRecently = hub.wasActionPerformedRecently(
                        it.chatId,
                        CHAT_MESSAGE_INTERVAL,
                    )
                        .first()
                    // A chat is marked only when an item is actually created, so dropped messages
                    // do not mark it. Messages at 0s and 10s yield one item; the one at 10s is
                    // dropped.
                    if (wasActionPerformedRecently) {
                        null
                    } else {
                        hub.markActionPerformed(it.chatId)
                        GroupChatMessageReceivedImpl(scope, it.message, it.chatId)
                    }
                }
                .filterNotNull()
        }
    }
}
