/*
 * Adapts the Stream chat client to ChatController. The client is built lazily once and shared as a
 * replaying flow that every member, and each ChannelControllerImpl from channel(), reads with
 * first or switches on with transformLatest. connect stores the account ID and logout and
 * disconnect clear it; the channels mapping reads it to put the current user last in group and
 * club member lists. Each time the connection reaches CONNECTED, all of the user's channels are
 * fetched page by page with watching on, while channels and addedMessages turn Stream state and
 * events into app models through ChatIdUtils.
 */
package live.bunch.chat

import co.touchlab.kermit.Logger
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.api.models.querysort.QuerySortByField
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.HasMessage
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.models.ConnectionState
import io.getstream.chat.android.client.models.Filters
import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.offline.extensions.queryChannelsAsState
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.UserProfile
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatChannel
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupRole
import live.bunch.model.chat.GroupType
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

/**
 * Returns a copy with the first member whose user ID matches self moved to the end, e.g. [a, self,
 * b] becomes [a, b, self]; when no member matches, it returns the receiver itself rather than the
 * copy.
 */
fun List<Member>.moveSelfToEnd(self: AccountId): List<Member> = toMutableList().run {
    val selfMember = try {
        first { member -> member.user.id == self.rawValue }
    } catch (e: NoSuchElementException) {
        return this@moveSelfToEnd
    }
    remove(selfMember)

    add(selfMember)

    this
}

/**
 * A missing or unrecognized role counts as MEMBER, so only the two listed role names grant a
 * higher GroupRole.
 */
internal fun Member.toGroupMember(): GroupMember {
    val role = when (channelRole) {
        null -> GroupRole.MEMBER
        "channel_moderator" -> GroupRole.MODERATOR
        "channel_admin" -> GroupRole.ADMIN
        else -> GroupRole.MEMBER
    }
    return GroupMember(AccountId(user.id), role)
}

internal class ChatControllerImpl(
    private val chatClient: Lazy<ChatClient>,
    scope: CoroutineScope,
) : ChatController {

    private val logger = Logger.withTag("ChatController")

    // The client is created on first collection, off the main thread, and shared afterwards
    private val client = flow {
        // The timer wraps reading the Lazy, which builds the client on its first read, and stops
        // only after emit, so the logged time also covers handing the value to the shared flow.
        val startTime = System.nanoTime()
        val client = chatClient.value
        emit(client)
        val initializationTime = (System.nanoTime() - startTime).nanoseconds
        logger.d { "Created chat client in $initializationTime" }
    }
        .flowOn(Dispatchers.IO)
        .shareIn(scope, started = SharingStarted.Lazily, replay = 1)

    /**
     * Set by connect and cleared by logout and disconnect; while it is null, group and club member
     * lists keep the order Stream returns.
     */
    var accountId: AccountId? = null

    init {
        // Watch all channels each time the client gets connected
        scope.launch {
            // This collection does not complete on its own, so it lasts as long as scope.
            // watchAllChannels runs inside collect, so the next CONNECTED state is handled only
            // after the paging loop ends; a client without a current user skips the fetch.
            val streamClient = client.first()
            streamClient.clientState.connectionState
                .filter { state -> state == ConnectionState.CONNECTED }
                .collect {
                    streamClient.currentUser?.id?.let { userId -> watchAllChannels(userId, streamClient) }
                }
        }
    }

    /**
     * A new flow is built on each access; transformLatest follows the connection state of the
     * shared client, and the when maps each Stream state to the app state of the same name.
     */
    override val connectionState: Flow<ChatController.ConnectionState>
        get() = client
            .transformLatest { emitAll(it.clientState.connectionState) }
            .map { state ->
                when (state) {
                    ConnectionState.CONNECTED -> ChatController.ConnectionState.CONNECTED
                    ConnectionState.CONNECTING -> ChatController.ConnectionState.CONNECTING
                    ConnectionState.OFFLINE -> ChatController.ConnectionState.OFFLINE
                }
            }

    /**
     * Each access builds a new pipeline, so every collector runs its own channel query. A change
     * of user restarts the query, and a new query state restarts the channel stream. A null user
     * gives an empty list, and channels that determineChatId cannot classify are left out.
     */
    override val channels: Flow<List<ChatChannel>>
        get() = client.transformLatest { client ->
            val mappingFlow =
                client.clientState.user.transformLatest { user ->
                    val queryFlow =
                        if (user == null) {
                            // TODO What to do if user is null?
                            flowOf(null)
                        } else {
                            // TODO Handle offline plugin errors
                            client.queryChannelsAsState(queryChannelsRequest(user.id))
                        }
                    emitAll(queryFlow)
                }
                    // If user and/or channel state flows switch, switch to latest channels flow too
                    .transformLatest { channelState -> emitAll(channelState?.channels ?: flowOf(emptyList())) }
                    .map { channels ->
                        // If there is no channel list, return an empty list
                        channels?.mapNotNull { channel ->
                            // TODO Extract and unit test mapping to chat id
                            val streamId = channel.id
                            val streamType = channel.type
                            val streamMemberCount = channel.memberCount
                            val streamMembers = channel.members.map { member -> member.user.id }

                            val chatId = ChatIdUtils.determineChatId(
                                streamId = streamId,
                                streamType = streamType,
                                streamMemberCount = streamMemberCount,
                                streamMembers = streamMembers,
                                myStreamId = client.currentUser?.id,
                                streamExtraData = channel.extraData,
                            ) ?: return@mapNotNull null

                            // Only the last message held in the channel state becomes the preview,
                            // mapped with the channel's read states and the current user.
                            val lastMessage = channel.messages.lastOrNull()?.toModel(
                                chatId = chatId,
                                channelRead = channel.read,
                                currentUser = client.currentUser,
                            )

                            // Group and club channels differ only in GroupType and clubId, and a
                            // direct channel has no Group. A missing unread count reads as 0, and
                            // the timestamp stays null when lastMessageAt is null.
                            when (chatId) {
                                is ChatId.Direct -> {
                                    ChatChannel(
                                        chatId = chatId,
                                        cid = ChatCID(channel.cid),
                                        unreadCount = channel.unreadCount ?: 0,
                                        mostRecentMessage = lastMessage,
                                        mostRecentMessageTimestamp = channel.lastMessageAt?.let { Timestamp(it.time) },
                                        group = null,
                                    )
                                }
                                is ChatId.Group -> {
                                    // Move self to end of list
                                    val sortedMembers = accountId?.let { selfId ->
                                        channel.members.moveSelfToEnd(selfId)
                                    } ?: channel.members

                                    ChatChannel(
                                        chatId = chatId,
                                        cid = ChatCID(channel.cid),
                                        unreadCount = channel.unreadCount ?: 0,
                                        mostRecentMessage = lastMessage,
                                        mostRecentMessageTimestamp = channel.lastMessageAt?.let { Timestamp(it.time) },
                                        group = Group(
                                            id = chatId.groupId,
                                            type = GroupType.STANDARD,
                                            name = channel.name,
                                            members = sortedMembers.map { member -> member.toGroupMember() },
                                            memberCount = channel.memberCount,
                                            clubId = null,
                                        ),
                                    )
                                }
                                is ChatId.Club -> {
                                    // Move self to end of list
                                    val sortedMembers = accountId?.let { selfId ->
                                        channel.members.moveSelfToEnd(selfId)
                                    } ?: channel.members

                                    ChatChannel(
                                        chatId = chatId,
                                        cid = ChatCID(channel.cid),
                                        unreadCount = channel.unreadCount ?: 0,
                                        mostRecentMessage = lastMessage,
                                        mostRecentMessageTimestamp = channel.lastMessageAt?.let { Timestamp(it.time) },
                                        group = Group(
                                            id = chatId.groupId,
                                            type = GroupType.CLUB,
                                            name = channel.name,
                                            members = sortedMembers.map { member -> member.toGroupMember() },
                                            memberCount = channel.memberCount,
                                            clubId = chatId.clubId,
                                        ),
                                    )
                                }
                            }
                        } ?: emptyList()
                    }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
            // distinctUntilChanged drops a list equal to the previous one, and flowOn runs the
            // query and mapping on the IO dispatcher; emitAll forwards results until a new client
            // value replaces this pipeline.
            emitAll(mappingFlow)
        }

    /**
     * Unlike channels, this flow is created once with the controller. Each collection still makes
     * its own event subscription, which is disposed when the collector cancels or the client
     * changes.
     */
    override val addedMessages: Flow<ChatMessage> = client.transformLatest { client ->
        emitAll(
            channelFlow {
                // Listen for new message events
                val subscription = client.subscribeFor(
                    NotificationMessageNewEvent::class.java,
                    NewMessageEvent::class.java,
                ) { event ->
                    // Both subscribed event types carry a message and a channel
                    val messageEvent = event as HasMessage
                    val cidEvent = event as CidEvent
                    // The channel is queried with state to obtain the members, read states and
                    // extra data that determineChatId and toModel need. A failed query or an
                    // unclassified channel drops the message.
                    val request = QueryChannelRequest().withState()
                    client.queryChannel(cidEvent.channelType, cidEvent.channelId, request)
                        .enqueue { result ->
                            if (!result.isSuccess) return@enqueue
                            val channel = result.data()
                            val currentUser = client.currentUser
                            val chatId = ChatIdUtils.determineChatId(
                                streamId = channel.id,
                                streamType = channel.type,
                                streamMemberCount = channel.memberCount,
                                streamMembers = channel.members.map { member -> member.user.id },
                                myStreamId = currentUser?.id,
                                streamExtraData = channel.extraData,
                            ) ?: return@enqueue
                            // trySend is used because the enqueue callback cannot suspend; when
                            // the buffer is full or the flow has closed, the message is not
                            // delivered.
                            trySend(messageEvent.message.toModel(chatId, channel.read, currentUser))
                        }
                }
                // Keeps the flow open until collection stops, then ends the event subscription.
                awaitClose { subscription.dispose() }
            },
        )
    }

    /**
     * accountId is cleared even when no user is connected. A connected client is disconnected with
     * true, unlike disconnect, which passes false.
     */
    override suspend fun logout(): ApiResult<Unit> {
        accountId = null
        if (client.first().currentUser == null) {
            logger.d { "Client isn't connected, no need to log out" }
            return apiSuccess(Unit)
        }
        val call = client.first().disconnect(true)
        return call.toApiResultCoroutine()
    }

    override suspend fun disconnect(): ApiResult<Unit> {
        accountId = null
        val call = client.first().disconnect(false)
        return call.toApiResultCoroutine()
    }

    override suspend fun connect(accountId: AccountId, tokenProvider: ChatController.TokenProvider): ApiResult<Unit> {
        // Update account ID and grab client
        this.accountId = accountId
        val chatClient = client.first()

        // Connect to client
        val user = User(id = accountId.rawValue) // TODO Update user with profile info?
        // The connect result is reduced to Unit, so callers learn only success or failure.
        val call = chatClient.connectUser(user, tokenProvider.toGetStreamTokenProvider())
        return call.toApiResultCoroutine().toUnit()
    }

    override suspend fun setProfile(profile: UserProfile): ApiResult<Unit> {
        // Update user info
        val chatClient = client.first()
        // The whole profile goes through toUser as a Stream user update; the returned user is
        // discarded.
        val call = chatClient.updateUser(profile.toUser())
        return call.toApiResultCoroutine().toUnit()
    }

    /**
     * Each call returns a fresh controller, so a direct channel stored by one controller is not
     * seen by another.
     */
    override fun channel(chatId: ChatId): ChatController.ChannelController = ChannelControllerImpl(
        client = client,
        chatId = chatId,
    )

    /**
     * Builds one page: channels that include memberId and are not hidden, with the newest last
     * message first, 30 channels per page, at most 1 message and 50 members each. watchAllChannels
     * then sets offset and watch on top of it.
     */
    private fun queryChannelsRequest(memberId: String): QueryChannelsRequest {
        // TODO Limit this to channels we haven't activated!

        // Filter for channels user is in and not hidden
        val filter = Filters.and(
            Filters.eq("hidden", false),
            Filters.`in`("members", listOf(memberId)),
        )
        val sort = QuerySortByField.descByName("last_message_at")
        return QueryChannelsRequest(
            filter = filter,
            limit = 30,
            querySort = sort,
            messageLimit = 1,
            memberLimit = 50,
        )
    }

    /**
     * Pages through the user's channels with watch on, so the client gets their events. The offset
     * grows by each page's size and a short page ends the loop: 70 channels give pages of 30, 30
     * and 10, ending at offset 70, while exactly 60 needs a third, empty request. A failed page
     * stops the loop, and the final log then reports the count fetched so far.
     */
    private suspend fun watchAllChannels(userId: String, client: ChatClient) {
        logger.i { "watchAllChannels" }
        var offset = 0
        while (true) {
            val request = queryChannelsRequest(userId).apply {
                this.offset = offset
                this.watch = true // Watch the queried channels
            }
            fun log(message: String, throwable: Throwable? = null) = when (throwable) {
                null -> logger.i { message }
                else -> logger.e(throwable) { message }
            }
            log("Fetching page (offset: ${request.offset}, limit: ${request.limit})")

            val call = client.queryChannels(request)
            when (val result = call.toApiResultCoroutine()) {
                is ApiResult.Success -> {
                    val noMoreAvailable = result.result.size < request.limit
                    offset += result.result.size

                    if (noMoreAvailable) break
                }
                is ApiResult.Failure -> {
                    log("Failed to fetch page", result.reason)
                    break
                }
            }
        }
        logger.i { "Done querying all channels. Total size: $offset" }
    }

}
