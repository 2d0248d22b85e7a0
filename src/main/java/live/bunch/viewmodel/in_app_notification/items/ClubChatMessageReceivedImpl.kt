/*
 * Turns club chat message events from the in-app notification repository into notification view
 * models, with a per-chat throttle. The companion's emitter filters and throttles events through
 * one ExpirableActionHub. Each resulting instance combines repository and navigation flows for its
 * text, club details and relevance. The constructor's chat id drives the club display and
 * latest-message lookups. Collapse grouping, relevance and navigation read the id inside the
 * message.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.InAppNotificationEvent
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage
import live.bunch.platform.TimestampProvider
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.ClubDisplayHelper
import live.bunch.viewmodel.chat.ClubDisplayHelperImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationLocationProvider

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubChatMessageReceivedImpl(
    override val scope: Scope,
    internal val message: ChatMessage,
    chatId: ChatId.Club
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.ClubChatMessageReceivedViewModel {

    companion object {

        /**
         * Throttle window per chat: only emitted notifications are marked, so dropped events never
         * extend it.
         */
        val CHAT_MESSAGE_INTERVAL = 15.toDuration(DurationUnit.SECONDS)

        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val timestampProvider = scope.get<TimestampProvider>()
            // Each emitter call creates its own hub, so throttle state is shared only by
            // collectors of the flow returned from that call.
            val actionHub = ExpirableActionHub<ChatId>(timestampProvider)

            return scope.get<InAppNotificationRepository>()
                .notifications
                .filter { it is InAppNotificationEvent.ClubChatMessageReceived }
                .transform {
                    // The cast cannot fail because the filter above passes only this event type.
                    it as InAppNotificationEvent.ClubChatMessageReceived

                    // Skip chats that already produced a notification within CHAT_MESSAGE_INTERVAL
                    val wasActionPerformedRecently = actionHub.wasActionPerformedRecently(it.chatId, CHAT_MESSAGE_INTERVAL).first()
                    val newNotification = when {
                        wasActionPerformedRecently -> null
                        else -> {
                            // Marking before construction makes the next event for this chat see
                            // the window as active.
                            actionHub.markActionPerformed(it.chatId)
                            ClubChatMessageReceivedImpl(scope, it.message, it.chatId)
                        }
                    }

                    // Throttled events emit null here and are removed by the following
                    // filterNotNull.
                    emit(newNotification)
                }
                .filterNotNull()
        }
    }

    private val navigationLocationProvider: NavigationLocationProvider by inject()

    internal val chatRepository: ChatRepository by inject()

    internal val clubsRepository: ClubsRepository by inject()

    private val chatNavigator by inject<ClubChatViewModel.Navigator>()

    private val clubDisplayHelper: ClubDisplayHelper by lazy { ClubDisplayHelperImpl(chatId, chatRepository, clubsRepository) }

    /**
     * Notifications for the same counterpart account or group share a key, keyed on the message's
     * own chat id.
     */
    override val collapseGroup = when (val chatId = message.chatId) {
        is ChatId.Direct -> DiffableKey(chatId.remoteAccountId.rawValue)
        is ChatId.Group -> DiffableKey(chatId.groupId.rawValue)
        is ChatId.Club -> DiffableKey(chatId.groupId.rawValue)
    }

    override val timeout = NotificationTimeout.LONG

    override val pushId = null

    override val clubIcon by lazy { clubDisplayHelper.clubIcon.filterNotNull() }

    override val clubName by lazy { clubDisplayHelper.clubName.filterNotNull() }

    /**
     * Falls back to the triggering message while the repository reports none, so the text always
     * has a message to render.
     */
    private val latestMessage = chatRepository.mostRecentMessage(chatId)
        .map { latestMessageFromRepository -> latestMessageFromRepository ?: message }

    /**
     * transformLatest drops the previous author lookup when a newer message arrives; with name N
     * and text T the output is "N: T", and a null name yields T alone.
     */
    override val textContent = latestMessage.transformLatest {
        emitAll(
            profileViewModelHelper
                .forAccountId(it.author)
                .displayName
                .map { authorName ->
                    when (authorName) {
                        null -> it.textContent
                        else -> "$authorName: ${it.textContent}"
                    }
                }
        )
    }

    override val profileIds = listOf(message.author)

    /**
     * Re-evaluated whenever either flow emits; the notification stays relevant only while the user
     * is outside this chat and its unread count is above zero.
     */
    override fun isRelevant() = combine(
        navigationLocationProvider.isUserInLocation(NavigationLocationProvider.Location.Chat(message.chatId)),
        chatRepository.unreadCount(message.chatId)
    ) { isUserInChat, unreadMessagesCount -> !isUserInChat && unreadMessagesCount > 0 }

    /**
     * Runs the base action-tap handling first, then opens the chat; the cast throws if the
     * message's chat id is not a club.
     */
    override fun onReplyTapped() {
        onActionButtonTapped()
        chatNavigator.navigateToClubChat(message.chatId as ChatId.Club)
    }

    override fun hashCode() = super.hashCode()

    /**
     * Equality depends only on the concrete class and the message, ignoring scope and the
     * constructor's chat id.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other?.javaClass != javaClass -> false
            message != (other as ClubChatMessageReceivedImpl).message -> false
            else -> true
        }
}
