/*
 * Builds the chat list items for a friend search by combining the friend IDs that match the
 * current search term with the user's channels. A direct chat is shown when its remote account is
 * a matching friend, and a group or club chat is shown when any member is a matching friend.
 * Matching friends without a direct channel get a new direct chat item added after all channel
 * items. The list is rebuilt whenever either the search results or the channels emit.
 */
package live.bunch.viewmodel.chat.chat_list

import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class SearchChatsSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    override val scope: Scope,
) : ChatsSectionViewModelImpl(scope) {

    private val friendsRepository by inject<FriendsRepository>()
    private val chatRepository by inject<ChatRepository>()

    /**
     * The term flow is wired up once, on first use. distinctUntilChanged skips repeated terms, and
     * transformLatest cancels the search for the previous term when a new one arrives. A term of
     * only spaces yields an empty list without querying the repository.
     */
    private val friendSearchResults: Flow<List<AccountId>> by lazy {
        searchTerm
            .distinctUntilChanged()
            .transformLatest { term ->
                val flow = if (term.isBlank()) flowOf(emptyList<AccountId>()) else friendsRepository.searchFriends(term)
                // emitAll keeps forwarding every update from the search flow until the next
                // distinct term cancels it.
                emitAll(flow)
            }
    }

    /**
     * The getter builds a new combined flow on each access. combine waits until both sources have
     * emitted once, then reruns the block with the latest value from each.
     */
    override val items: Flow<List<ChatListViewModel.ChatListItemViewModel>>
        get() = combine(friendSearchResults, chatRepository.channels) { friendIds, channels ->
            val friendIdSet = friendIds.toSet()
            // Tracks friends that already have a direct channel, so the fallback step below does
            // not add a second item for them.
            val addedDirectIds = mutableSetOf<AccountId>()
            val result = mutableListOf<ChatListViewModel.ChatListItemViewModel>()

            channels.forEach { channel ->
                when (val channelChatId = channel.chatId) {
                    is ChatId.Direct -> {
                        // Example: with matches {A, B} and only a direct channel to A, A's item is
                        // added here and B gets a new direct item below.
                        if (channelChatId.remoteAccountId in friendIdSet) {
                            result.add(createDirectChatItem(channelChatId))
                            addedDirectIds.add(channelChatId.remoteAccountId)
                        }
                    }
                    is ChatId.Group -> {
                        val group = channel.group
                        // A group channel whose group is null is skipped, even if the search
                        // matched.
                        if (group != null && group.members.map { it.accountId }.any { it in friendIdSet }) {
                            result.add(createGroupChatItem(channelChatId, group))
                        }
                    }
                    is ChatId.Club -> {
                        val group = channel.group
                        // Club channels use the same member test, but the group is not passed to
                        // the club item.
                        if (group != null && group.members.map { it.accountId }.any { it in friendIdSet }) {
                            result.add(createClubChatItem(channelChatId))
                        }
                    }
                    else -> {}
                }
            }

            // Friends without existing direct chats
            friendIds.filter { it !in addedDirectIds }.forEach { friendId ->
                result.add(createDirectChatItem(ChatId.Direct(friendId)))
            }

            // Items keep channel order first, followed by the remaining friends in search-result
            // order.
            result
        }
}
