package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.model.chat.ChatId
import org.koin.core.scope.Scope
import live.bunch.viewmodel.chat.chat_list.DirectChatItemViewModelImpl as ChatListDirectChatItemViewModelImpl

/**
 * A direct chat row of the friends and chat list: the chat list's direct chat item, which shows
 * the other user's picture and name and the latest message of the chat.
 */
class DirectChatItemViewModelImpl(
    chatId: ChatId.Direct,
    scope: Scope,
) : FriendsAndChatListViewModel.DirectChatItemViewModel {

    private val chatListItem = ChatListDirectChatItemViewModelImpl(chatId, scope)

    override val diffableKey = chatListItem.diffableKey
    override val profilePicture = chatListItem.profilePicture
    override val displayName = chatListItem.displayName
    override val mostRecentMessage = chatListItem.mostRecentMessage
    override val mostRecentMessageTimestamp = chatListItem.mostRecentMessageTimestamp
    override val unreadMessageCount = chatListItem.unreadMessageCount
    override val deliveryStatus = chatListItem.deliveryStatus

    override fun onItemTapped() = chatListItem.onItemTapped()

    override fun onProfileTapped() = chatListItem.onProfileTapped()
}
