/*
 * Backs the notifications tab bar item with a badge that counts unactioned items and a tap action
 * that opens notifications. Its repositories and navigator are resolved lazily from the given Koin
 * scope on first use.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NotificationsTabBarItemViewModelImpl(
    override val scope: Scope,
) : PartyRoomViewModel.NotificationsTabBarItemViewModel, KoinScopeComponent {

    private val friendsRepository: FriendsRepository by inject()
    private val changelogRepository: ChangelogRepository by inject()
    private val notificationsNavigator: NotificationsModuleViewModel.Navigator by inject()
    private val clubsRepository: ClubsRepository by inject()

    /**
     * Each read of this property builds a new combined flow, which emits only after all three
     * sources have emitted once, then again whenever any of them emits.
     */
    override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?>
        get() = combine(
            friendsRepository.pendingFriendRequests,
            changelogRepository.hasSeenLatestChangelog,
            clubsRepository.pendingInvitations(),
        ) { pendingFriendRequests, hasSeenLatestChangelog, pendingClubInvites ->
            val unactionedItems = pendingFriendRequests.waitingOnMeRequests.size + pendingClubInvites.size + if (hasSeenLatestChangelog) 0 else 1
            // Example: two friend requests waiting on me, one club invite and an unseen changelog
            // give 2 + 1 + 1 = 4; a total of zero yields null, so no badge is shown.
            if (unactionedItems > 0) PartyRoomViewModel.TabBarItemViewModel.Badge(unactionedItems, PartyRoomViewModel.TabBarItemViewModel.BadgeStyle.UNACTIONED_ITEMS) else null
        }

    override fun onItemTapped() {
        notificationsNavigator.navigateToNotifications()
    }
}
