/*
 * Supplies the zero-state section of the notifications module: one invite-friends item plus a
 * visibility flag. isVisible merges three repository flows through combine, so it emits nothing
 * until each has emitted once, and then re-evaluates on every later emission from any of them.
 */
package live.bunch.viewmodel.party.modules.notifications.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.modules.notifications.items.InviteFriendsToStartViewModelImpl

class ZeroStateSectionViewModelImpl(
    private val friendsRepository: FriendsRepository,
    private val changelogRepository: ChangelogRepository,
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
) : NotificationsModuleViewModel.ZeroStateSectionViewModel,
    CollapsableListSectionViewModel<NotificationsModuleViewModel.NotificationItemViewModel> {
    /**
     * Each read of this property builds a fresh one-element flow holding a new item that wraps the
     * same navigator, so collectors keep the flow they got.
     */
    override val items: Flow<List<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>>
        get() = flowOf(listOf(InviteFriendsToStartViewModelImpl(addFriendsModalNavigator)))

    override val isVisible: Flow<Boolean>
        get() = combine(
            friendsRepository.pendingFriendRequests,
            friendsRepository.friends,
            changelogRepository.hasDismissedLatestChangelog,
        ) { requests, friends, dismissed ->
            // Visible when there are no incoming friend requests, no friends and the latest changelog was dismissed.
            return@combine requests.waitingOnMeRequests.isEmpty() &&
                friends.isEmpty() &&
                dismissed
        }
}
