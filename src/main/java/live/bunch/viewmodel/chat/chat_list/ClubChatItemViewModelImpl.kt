/*
 * Builds a club chat row from the shared chat item base, which supplies timestamp, delivery and
 * unread count, plus club data read through a display helper. The latest message flow re-resolves
 * the author's username for each new message, and the two taps lead to the club chat or to the
 * club's details.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.model.chat.ChatId
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.ClubDisplayHelperImpl
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ClubChatItemViewModel.RecentMessage
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * A club's chat, in the chat list and on the club's page: the club's icon and name, and the latest
 * message with its author's username, as the group chat item shows it.
 */
class ClubChatItemViewModelImpl(
    private val chatId: ChatId.Club,
    scope: Scope,
) : ChatListMessageItemViewModelImpl(chatId, scope), ChatListViewModel.ClubChatItemViewModel, ClubDetailsViewModel.ClubChatItemViewModel {

    private val clubsRepository by inject<ClubsRepository>()
    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val chatNavigator by inject<ClubChatViewModel.Navigator>()
    private val clubDetailsNavigator by inject<ClubDetailsViewModel.Navigator>()

    /**
     * Built eagerly during construction, so chatRepository and clubsRepository are resolved from
     * the scope here; it must stay below the clubsRepository delegate, which would otherwise not
     * yet be initialized.
     */
    private val clubDisplayHelper = ClubDisplayHelperImpl(chatId, chatRepository, clubsRepository)

    /**
     * Rows are told apart by the club chat's group id, not by the club id.
     */
    override val diffableKey = DiffableKey(chatId.groupId.rawValue)

    /**
     * filterNotNull means nothing is emitted until the helper yields a non-null icon, so the row
     * keeps its last value rather than clearing.
     */
    override val clubIcon = clubDisplayHelper.clubIcon.filterNotNull()
    override val clubName = clubDisplayHelper.clubName.filterNotNull()

    /**
     * A new chain is built on each access. flatMapLatest drops the username lookup of an older
     * message once a newer one arrives, and a chat with no message yet emits nothing.
     */
    override val mostRecentMessage
        get() = chatRepository.mostRecentMessage(chatId)
            .filterNotNull()
            .flatMapLatest { message ->
                profileViewModelHelper.forAccountId(message.author).username.map { username ->
                    RecentMessage(username, message.textContent)
                }
            }

    override fun onItemTapped() {
        chatNavigator.navigateToClubChat(chatId)
    }

    override fun onProfileTapped() {
        clubDetailsNavigator.navigateToClubDetails(chatId.clubId)
    }
}
