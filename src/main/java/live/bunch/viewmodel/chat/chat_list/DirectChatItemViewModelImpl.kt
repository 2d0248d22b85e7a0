package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.mapNotNull
import live.bunch.model.chat.ChatId
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * A one-to-one chat in the chat list: the other user's picture and name, and the latest message
 * of the chat. A chat without messages shows no message line until one arrives.
 */
class DirectChatItemViewModelImpl(
    private val chatId: ChatId.Direct,
    scope: Scope,
) : ChatListMessageItemViewModelImpl(chatId, scope), ChatListViewModel.DirectChatItemViewModel {

    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val chatNavigator by inject<DirectChatViewModel.Navigator>()
    private val userProfileNavigator by inject<UserProfileViewModel.Navigator>()

    private val profile = profileViewModelHelper.forAccountId(chatId.remoteAccountId)

    override val diffableKey = DiffableKey(chatId.remoteAccountId.rawValue)

    override val profilePicture = profile.profilePicture
    override val displayName = profile.displayName

    override val mostRecentMessage
        get() = chatRepository.mostRecentMessage(chatId).mapNotNull { it?.textContent }

    override fun onItemTapped() {
        chatNavigator.navigateToDirectChat(chatId)
    }

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(chatId.remoteAccountId)
    }
}
