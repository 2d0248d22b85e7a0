/*
 * Builds the chat list shown during a friend search by combining friend search results with the
 * repository's channels on every change to either. It keeps chats whose direct peer, or any group
 * or club member, is a found friend. It then adds direct entries for found friends who have no
 * direct chat. The result is shared with replay 1, and visibility follows whether the list is
 * non-empty.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SearchChatsSectionViewModelImpl(
    override val scope: Scope
) : ChatsSectionViewModelImpl(scope) {

    private val userSearchViewModelHelper : UserSearchViewModelHelper by inject()
    private val chatRepository : ChatRepository by inject()

    private val coroutineScope : CoroutineScope by inject()

    // Chats that involve a found friend, followed by direct chat items for found friends without a chat.
    override val items = userSearchViewModelHelper.friendResults.combine(chatRepository.channels) { resultsAsFriends, channels ->
        val resultsAsFriendsSet = resultsAsFriends.toSet()

        // Only direct chats record their friend here, so a friend who shares only a group chat
        // still gets a direct entry. For example, with results [A, B], a Direct(A) chat and a
        // group containing B, the output is Direct A, the group, then a new Direct B.
        val friendsWithVisibleChat = mutableSetOf<AccountId>()
        val visibleChats = mutableListOf<FriendsAndChatListViewModel.ItemViewModel>()

        channels.forEach { channelItem ->
            when (val chatId = channelItem.chatId) {
                is ChatId.Direct -> {
                    if (resultsAsFriendsSet.contains(chatId.remoteAccountId)) {
                        visibleChats.add(createDirectChatItem(chatId))
                        friendsWithVisibleChat.add(chatId.remoteAccountId)
                    }
                }

                is ChatId.Group -> {
                    // A null group or member list gives null, which the == true check treats as no
                    // match.
                    if (channelItem.group?.members?.map { it.accountId }?.any { resultsAsFriendsSet.contains(it) } == true) {
                        visibleChats.add(createGroupChatItem(chatId))
                    }
                }

                is ChatId.Club -> {
                    if (channelItem.group?.members?.map { it.accountId }?.any { resultsAsFriendsSet.contains(it) } == true) {
                        visibleChats.add(createClubChatItem(chatId))
                    }
                }
            }
        }

        resultsAsFriends.forEach { friendId ->
            if (!friendsWithVisibleChat.contains(friendId)) {
                visibleChats.add(createDirectChatItem(ChatId.Direct(friendId)))
            }
        }

        visibleChats
    }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Emits false when nothing matches, including when the search yields no friends.
     */
    override val isVisible: Flow<Boolean> get() = items.map { it.isNotEmpty() }
}
