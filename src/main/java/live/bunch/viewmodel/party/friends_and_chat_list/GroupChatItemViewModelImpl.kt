/*
 * Builds a group chat row of the friends and chat list on top of ChatListMessageItemViewModelImpl,
 * whose chatRepository it reads. Member pictures and the group name come from a
 * GroupDisplayHelperImpl over the same chat id. The latest message is joined with its author's
 * username. A row tap opens the chat, and a picture tap opens the group details.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.chat.ChatId
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupDisplayHelperImpl
import live.bunch.viewmodel.chat.chat_list.ChatListMessageItemViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.GroupChatItemViewModel.RecentMessage
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * A group chat row of the friends and chat list: the members' pictures, the group's name and the
 * latest message with its author's username; the picture opens the group's details.
 */
class GroupChatItemViewModelImpl(
    private val chatId: ChatId.Group,
    scope: Scope,
) : ChatListMessageItemViewModelImpl(chatId, scope), FriendsAndChatListViewModel.GroupChatItemViewModel {

    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val chatNavigator by inject<GroupChatViewModel.Navigator>()
    private val groupChatDetailsNavigator by inject<GroupChatDetailsViewModel.Navigator>()
    private val coroutineScope by inject<CoroutineScope>()

    /**
     * This is built at construction, so reading profileViewModelHelper here resolves that lazy
     * injection at once.
     */
    private val groupDisplayHelper = GroupDisplayHelperImpl(chatId, chatRepository, profileViewModelHelper)

    /**
     * The key is the group id's raw value, so two rows for the same group diff as one item.
     */
    override val diffableKey = DiffableKey(chatId.groupId.rawValue)

    override val profilePictures = groupDisplayHelper.profilePictures
    override val displayName = groupDisplayHelper.displayName

    override val mostRecentMessage
        get() = chatRepository.mostRecentMessage(chatId).flatMapLatest { message ->
            if (message == null) {
                // A chat with no message emits one null, so the row still gets a value.
                flowOf(null)
            } else {
                // A newer message cancels the username lookup for the previous one. A later
                // username change re-emits the message with the same text.
                profileViewModelHelper.forAccountId(message.author).username.map { username ->
                    RecentMessage(username, message.textContent)
                }
            }
        }

    override fun onItemTapped() {
        chatNavigator.navigateToGroupChat(chatId)
    }

    override fun onProfileTapped() {
        // Navigation runs in the injected coroutine scope, so the tap returns before it completes.
        coroutineScope.launch {
            groupChatDetailsNavigator.navigateToGroupChatDetails(chatId)
        }
    }
}
