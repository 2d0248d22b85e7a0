/*
 * Records analytics for one chat session: an entered event when the chat opens and an exited event
 * carrying counts gathered while it was open. onChatEntered captures the current time and,
 * depending on whether the chat is direct, group or club, launches coroutines in the supplied
 * scope. One coroutine sends the entered event from the first values of repository flows. The
 * others keep collecting flows and update the mutable fields below. onChatExited reads those
 * fields at once without waiting, so its numbers are whatever the collectors had seen by then, and
 * all are zero or false if nothing was collected.
 */
package live.bunch.repository.metrics

import amplitude.ampli.ChatConversationEntered
import amplitude.ampli.ChatConversationExited

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import live.bunch.metrics.MetricsTracker
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessageType
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository

/**
 * Each instance is bound to a single chatId. Every coroutine it starts runs in scope, and nothing
 * here cancels them.
 */
class ChatTrackerImpl(
    private val chatId: ChatId,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val friendsRepository: FriendsRepository,
    private val clubsRepository: ClubsRepository,
    private val metricsTracker: MetricsTracker,
    private val timestampProvider: TimestampProvider,
    private val scope: CoroutineScope,
) : ChatTracker {

    /**
     * Only direct chats set this. It becomes true at the first online presence and is never reset.
     */
    private var wasFriendEverOnline: Boolean = false
    /**
     * Filled asynchronously by init, only for club chats. onChatExited reads it with safe calls,
     * so an exit before the lookup finishes reports a null club name.
     */
    private var clubDetails: ClubDetails? = null
    /**
     * Holds the latest group memberCount. It stays 0 for direct chats, and for group or club chats
     * until the group flow emits a non-null value.
     */
    private var numberOfMembers: Int = 0
    /**
     * This counter and the one below are only incremented by the message collectors started in
     * onChatEntered.
     */
    private var numberOfSentMessages: Int = 0
    private var numberOfReceivedMessages: Int = 0

    init {
        // This runs at construction, before onChatEntered, so the club name may already be known
        // by exit time.
        if (chatId is ChatId.Club) {
            scope.launch {
                clubDetails = clubsRepository
                    .clubDetails(chatId.clubId)
                    .first()
            }
        }
    }

    override fun onChatEntered() {
        // Captured once before any launch, so every message filter compares against the moment of
        // entry rather than the moment a coroutine starts.
        val now = timestampProvider.getCurrentTime()

        when (chatId) {
            is ChatId.Direct -> {
                scope.launch {
                    val presence = friendsRepository
                        .friendPresence(chatId.remoteAccountId)
                        .first()

                    // A null presence counts as offline.
                    val isFriendOnline = presence?.status is AccountPresenceStatus.Status.Online

                    // A direct chat always reports 2 members. The unread count and the message
                    // check each take the first value of a separate flow.
                    metricsTracker.track(
                        ChatConversationEntered(
                            chatType = ChatConversationEntered.ChatType.FRIEND,
                            numConversationMembers = 2,
                            numUnreadMessagesInConversation = chatRepository.unreadCount(chatId).first(),
                            wasThereAMessageInTheChat = chatRepository.mostRecentMessage(chatId).first() != null,
                            isFriendOnline = isFriendOnline,
                        )
                    )
                }

                // Collects for as long as scope lives. Only the transition to true matters, so
                // repeated online values are harmless.
                scope.launch {
                    friendsRepository
                        .friendPresence(chatId.remoteAccountId)
                        .filter { it?.status is AccountPresenceStatus.Status.Online }
                        .collect {
                            wasFriendEverOnline = true
                        }
                }

                // Counts messages that arrive after entry. dropWhile only skips the leading run:
                // once one message passes, later ones are never dropped. A message with a null
                // createdAt is treated as time 0.
                scope.launch {
                    // distinctUntilChanged compares against the last message that passed. Suppose
                    // A at 1000 ms passed. Then B at 900 ms is skipped as older, a repeat of A is
                    // skipped, and C at 1100 ms is counted.
                    chatRepository
                        .mostRecentMessage(chatId)
                        .filterNotNull()
                        // Skip messages created before the chat was entered
                        .dropWhile { (it.createdAt ?: Timestamp(0)) < now }
                        // The same or an older message counts as no change
                        .distinctUntilChanged { old, new ->
                            old.messageId == new.messageId || (old.createdAt != null && new.createdAt != null && old.createdAt!!.epochMs > new.createdAt!!.epochMs)
                        }
                        .collect { message ->
                            if (message.author == chatId.remoteAccountId) {
                                // A message from the remote account counts as received.
                                numberOfReceivedMessages++
                            } else if (message.author == accountRepository.identity.first()) {
                                // A message counts as sent only when its author equals the first
                                // identity value. Authors matching neither account are counted
                                // nowhere.
                                numberOfSentMessages++
                            }
                        }
                }
            }
            is ChatId.Group -> {
                scope.launch {
                    // If the group flow completes without a value, no entered event is sent for
                    // this group.
                    val group = chatRepository
                        .group(chatId)
                        .firstOrNull()
                        ?: return@launch

                    metricsTracker.track(
                        ChatConversationEntered(
                            chatType = ChatConversationEntered.ChatType.GROUP,
                            numConversationMembers = group.memberCount,
                            numUnreadMessagesInConversation = chatRepository.unreadCount(chatId).first(),
                            wasThereAMessageInTheChat = chatRepository.mostRecentMessage(chatId).first() != null,
                        )
                    )
                }

                scope.launch {
                    chatRepository.mostRecentMessage(chatId)
                        .filterNotNull()
                        // Skip messages created before the chat was entered
                        .dropWhile { (it.createdAt ?: Timestamp(0)) < now }
                        // The same or an older message counts as no change
                        .distinctUntilChanged { old, new ->
                            old.messageId == new.messageId || (old.createdAt != null && new.createdAt != null && old.createdAt!!.epochMs > new.createdAt!!.epochMs)
                        }
                        .collect { message ->
                            if (message.type != ChatMessageType.REGULAR) {
                                // Non-regular message types count as neither sent nor received.
                                return@collect
                            }

                            // In groups, any author other than the own identity counts as
                            // received.
                            if (message.author == accountRepository.identity.first()) {
                                numberOfSentMessages++
                            } else {
                                numberOfReceivedMessages++
                            }
                        }
                }

                scope.launch {
                    // Keeps numberOfMembers current so the exit event reports the count at exit,
                    // not at entry.
                    chatRepository
                        .group(chatId)
                        .filterNotNull()
                        .collect { group ->
                            numberOfMembers = group.memberCount
                        }
                }
            }
            is ChatId.Club -> {
                scope.launch {
                    // Both the group and the club details must be present, otherwise no entered
                    // event is sent. The club details are fetched here independently of the field
                    // filled in init.
                    val group = chatRepository
                        .group(chatId)
                        .firstOrNull()
                        ?: return@launch

                    val clubDetails = clubsRepository
                        .clubDetails(chatId.clubId)
                        .firstOrNull()
                        ?: return@launch

                    metricsTracker.track(
                        ChatConversationEntered(
                            chatType = ChatConversationEntered.ChatType.CLUB,
                            numConversationMembers = group.memberCount,
                            numUnreadMessagesInConversation = chatRepository.unreadCount(chatId).first(),
                            wasThereAMessageInTheChat = chatRepository.mostRecentMessage(chatId).first() != null,
                            clubId = chatId.clubId.rawValue,
                            clubName = clubDetails.profile.name,
                        )
                    )
                }

                scope.launch {
                    chatRepository.mostRecentMessage(chatId)
                        .filterNotNull()
                        // Skip messages created before the chat was entered
                        .dropWhile { (it.createdAt ?: Timestamp(0)) < now }
                        // The same or an older message counts as no change
                        .distinctUntilChanged { old, new ->
                            old.messageId == new.messageId || (old.createdAt != null && new.createdAt != null && old.createdAt!!.epochMs > new.createdAt!!.epochMs)
                        }
                        .collect { message ->
                            if (message.type != ChatMessageType.REGULAR) {
                                return@collect
                            }

                            if (message.author == accountRepository.identity.first()) {
                                numberOfSentMessages++
                            } else {
                                numberOfReceivedMessages++
                            }
                        }
                }

                scope.launch {
                    chatRepository
                        .group(chatId)
                        .filterNotNull()
                        .collect { group ->
                            numberOfMembers = group.memberCount
                        }
                }
            }
        }
    }

    override fun onChatExited() {
        // These are synchronous reads of fields written from coroutines, so messages still in
        // flight at exit are not counted.
        when (chatId) {
            is ChatId.Direct -> {
                // Only the direct exit event carries wasFriendEverOnline.
                metricsTracker.track(
                    ChatConversationExited(
                        chatType = ChatConversationExited.ChatType.FRIEND,
                        numConversationMembers = 2,
                        numReceivedMessages = numberOfReceivedMessages,
                        numSentMessages = numberOfSentMessages,
                        wasFriendEverOnline = wasFriendEverOnline,
                    )
                )
            }
            is ChatId.Group -> {
                // Reports 0 members if the group flow never emitted.
                metricsTracker.track(
                    ChatConversationExited(
                        chatType = ChatConversationExited.ChatType.GROUP,
                        numConversationMembers = numberOfMembers,
                        numReceivedMessages = numberOfReceivedMessages,
                        numSentMessages = numberOfSentMessages,
                    )
                )
            }
            is ChatId.Club -> {
                // The club id comes from chatId and is always present, but the name depends on the
                // asynchronous fetch started in init.
                metricsTracker.track(
                    ChatConversationExited(
                        chatType = ChatConversationExited.ChatType.CLUB,
                        numConversationMembers = numberOfMembers,
                        numReceivedMessages = numberOfReceivedMessages,
                        numSentMessages = numberOfSentMessages,
                        clubId = chatId.clubId.rawValue,
                        clubName = clubDetails?.profile?.name,
                    )
                )
            }
        }
    }
}
