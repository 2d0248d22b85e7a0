package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.map
import live.bunch.model.chat.ChatId
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ClubChatItemViewModel.RecentMessage
import org.koin.core.scope.Scope
import live.bunch.viewmodel.chat.chat_list.ClubChatItemViewModelImpl as ChatListClubChatItemViewModelImpl

/**
 * A club chat row of the friends and chat list: the chat list's club chat item, which shows the
 * club's icon and name and the latest message with its author's username.
 */
class ClubChatItemViewModelImpl(
    chatId: ChatId.Club,
    scope: Scope,
) : FriendsAndChatListViewModel.ClubChatItemViewModel {

    private val chatListItem = ChatListClubChatItemViewModelImpl(chatId, scope)

    override val diffableKey = chatListItem.diffableKey
    override val clubIcon = chatListItem.clubIcon
    override val clubName = chatListItem.clubName
    override val mostRecentMessage = chatListItem.mostRecentMessage.map { RecentMessage(it.author, it.content) }
    override val mostRecentMessageTimestamp = chatListItem.mostRecentMessageTimestamp
    override val unreadMessageCount = chatListItem.unreadMessageCount
    override val deliveryStatus = chatListItem.deliveryStatus

    override fun onItemTapped() = chatListItem.onItemTapped()

    override fun onProfileTapped() = chatListItem.onProfileTapped()
}
