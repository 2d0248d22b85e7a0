/*
 * Signing in or out drives everything here. onIdentityChanged cancels the previous account's work,
 * then either logs the chat client out or starts one job that watches app activity and the
 * client's added messages. The read-side flows all derive from chatController.channels, so unread
 * counts, a single channel and its group update whenever the channel list does. Per-channel
 * actions go through chatController.channel(chatId), and group actions go straight to groupApi.
 */
package live.bunch.repository.chat

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.chat.ChatController
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.core.AppActiveStateProvider
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatChannel
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatImage
import live.bunch.model.chat.ChatMessage
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupId
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupType
import live.bunch.model.clubs.ClubId
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.repository.FriendListListener
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Chat over the chat client (ChatController) and the group API. While signed in, the client is
 * connected as long as the app is active, and each message received from someone else becomes an
 * in-app notification.
 */
internal class ChatRepositoryImpl : ChatRepository, IdentityListener, FriendListListener, KoinComponent {

    internal val logger = Logger.withTag("ChatRepository")
    /**
     * Resolved on first use, so building the repository does not build the chat client.
     */
    internal val chatController by lazy(ChatControllerLookup(this, null, null))
    internal val groupApi by lazy(GroupApiLookup(this, REPOSITORY_WRAPPED_API, null))
    private val helper: ChatRepositoryHelper by inject()
    internal val inAppNotificationHandler by lazy(InAppNotificationHandlerLookup(this, null, null))
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    private val scope: CoroutineScope by inject()

    /**
     * Created on first use with the default error handler as its fallback. The logout on sign-out
     * is the only work this class gives it.
     */
    internal val connectOrDisconnectExecutor by lazy {
        asyncExecutorProvider.newExecutor("ChatRepository.ConnectOrDisconnect", fallbackToDefaultErrorHandler())
    }
    /**
     * Reads the helper's val on each access, so every caller gets the same provider instance.
     */
    internal val tokenProvider: ChatController.TokenProvider
        get() = helper.tokenProvider

    /**
     * The job for the signed-in account. It is null while signed out and before the first identity
     * change.
     */
    private var identityJob: Job? = null

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Cancelled before anything else, so the previous account's collectors stop before a
        // logout or a new account's collectors start. Without this, two accounts' collectors could
        // run at once.
        identityJob?.cancel()
        identityJob = null
        if (accountId == null) {
            connectOrDisconnectExecutor.executeAsync { chatController.logout().requireSuccess() }
            return
        }
        // Both collectors are children of this job, so the single cancel above stops both.
        identityJob = scope.launch {
            launch {
                // distinctUntilChanged keeps a repeated state, such as active followed by active,
                // from reaching the collector twice.
                appActiveStateProvider.isAppActive()
                    .distinctUntilChanged()
                    .collect(IdentityChangeCollector(this@ChatRepositoryImpl, accountId))
            }
            launch {
                // Messages authored by the signed-in account are dropped here, so only other
                // people's messages go on.
                chatController.addedMessages
                    .filter { it.author != accountId }
                    .collect(MessageNotificationCollector(this@ChatRepositoryImpl))
            }
        }
    }

    // Channel membership is kept by the server; the channel list follows it on its own.
    override fun onFriendListChanged(additions: Set<AccountId>, removals: Set<AccountId>) = Unit

    override val channels: Flow<List<ChatChannel>>
        get() = chatController.channels

    /**
     * Counts the channels that have any unread message: unread counts 3, 0 and 1 give 2.
     * distinctUntilChanged holds back a new list that leaves the count unchanged.
     */
    override val channelUnreadCount: Flow<Int>
        get() = channels.map { channels -> channels.count { it.unreadCount > 0 } }.distinctUntilChanged()

    /**
     * Sums unread messages across all channels: 3, 0 and 1 give 4.
     */
    override val messageUnreadCount: Flow<Int>
        get() = channels.map { channels -> channels.sumOf { it.unreadCount } }.distinctUntilChanged()

    /**
     * The first channel with this chatId, or null while it is absent. It is not deduplicated, so
     * it emits on every channel list change.
     */
    private fun channel(chatId: ChatId): Flow<ChatChannel?> =
        channels.map { channels -> channels.firstOrNull { it.chatId == chatId } }

    /**
     * A channel absent from the list reads as zero unread.
     */
    override fun unreadCount(chatId: ChatId): Flow<Int> =
        channel(chatId).map { it?.unreadCount ?: 0 }.distinctUntilChanged()

    override fun mostRecentMessage(chatId: ChatId): Flow<ChatMessage?> =
        MostRecentMessageFlow(channel(chatId))

    /**
     * Null both when the channel is absent and when it carries no group.
     */
    override fun group(chatId: ChatId): Flow<Group?> = channel(chatId).map { it?.group }

    override fun group(clubId: ClubId): Flow<List<Group>?> = groupApi.listGroupDetails(clubId)

    /**
     * Cold: each collection runs the loader once and emits its single result.
     */
    override fun groupMembers(groupId: GroupId): Flow<List<GroupMember>?> = flow {
        emit(GroupMembersLoader(this@ChatRepositoryImpl, groupId).load())
    }

    /**
     * The CID comes from initializing the channel through the chat client.
     */
    override suspend fun getCidForChatId(chatId: ChatId): ApiResult<ChatCID> =
        chatController.channel(chatId).initialize()

    override suspend fun sendMessage(chatId: ChatId, text: String, image: ChatImage?): ApiResult<Unit> =
        chatController.channel(chatId).sendMessage(text, image)

    override suspend fun clearChatHistory(chatId: ChatId): ApiResult<Unit> =
        chatController.channel(chatId).clearHistory()

    /**
     * New groups are always created with the STANDARD type.
     */
    override suspend fun createGroup(members: List<AccountId>): ApiResult<Group> =
        groupApi.createGroup(GroupType.STANDARD, members)

    override suspend fun addFriendsToGroup(groupId: GroupId, members: List<AccountId>): ApiResult<Unit> =
        groupApi.addFriendsToGroup(groupId, members)

    /**
     * Removing members maps to the API's kick call.
     */
    override suspend fun removeGroupMembers(groupId: GroupId, members: List<AccountId>): ApiResult<Unit> =
        groupApi.kickGroupMembers(groupId, members)

    override suspend fun leaveGroup(groupId: GroupId): ApiResult<Unit> = groupApi.leaveGroup(groupId)

    override suspend fun updateGroupName(groupId: GroupId, name: String): ApiResult<Unit> =
        groupApi.updateGroup(groupId, name)
}
