/*
 * Computes the Notifications tab's badge and handles taps on that tab. getBadge merges five
 * repository flows into one badge value. A positive count of pending friend requests, club
 * invitations and an unseen changelog gives a numbered badge. Otherwise a pending
 * feature-discovery prompt gives a badge with no number. onItemTapped reads the current selection
 * before navigating.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.clubs.ClubsAccessUserFlow
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * isSelected defaults to a flow that emits false once, so a tap always navigates unless a caller
 * supplies a different flow.
 */
internal open class NotificationsItemViewModelImpl(
    override val scope: Scope,
    override val isSelected: Flow<Boolean> = flowOf(false),
) : TabBarViewModel.NotificationsItemViewModel,
    KoinScopeComponent {

    /**
     * Koin's inject resolves each dependency lazily from the given scope on first access.
     */
    private val friendsRepository: FriendsRepository by inject()
    private val changelogRepository: ChangelogRepository by inject()
    private val clubsRepository: ClubsRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val mainNavigationNavigator: MainNavigationViewModel.Navigator by inject()
    private val clubsAccessUserFlow: ClubsAccessUserFlow by inject()

    override val badge: Flow<TabBarViewModel.ItemViewModel.Badge?> get() {
        // combine emits only after every source has emitted at least once, then recomputes on any
        // change.
        return combine(
            friendsRepository.pendingFriendRequests,
            changelogRepository.hasSeenLatestChangelog,
            clubsRepository.pendingInvitations(),
            featureDiscoveryRepository.discoveredCount(FeatureTokens.changeUsernameNotification),
            clubsAccessUserFlow.shouldShowApprovalDiscoveryFlow,
        ) { requests, hasSeenLatestChangelog, invitations, discoveredCount, shouldShowApprovalDiscovery ->
            // An unseen changelog counts as one more unactioned item
            val numberOfUnactionedItems =
                requests.waitingOnMeRequests.size +
                    invitations.size +
                    (if (hasSeenLatestChangelog) 0 else 1)

            // For example, 2 waiting-on-me requests, 1 invitation and an unseen changelog give 2 +
            // 1 + 1 = 4.
            if (numberOfUnactionedItems > 0) {
                TabBarViewModel.ItemViewModel.Badge(
                    count = numberOfUnactionedItems,
                    style = TabBarViewModel.ItemViewModel.BadgeStyle.UNACTIONED_ITEMS,
                )
            } else if (isChangeUsernameVisible(discoveredCount) || shouldShowApprovalDiscovery) {
                // A null count gives a badge with the same style but no number.
                TabBarViewModel.ItemViewModel.Badge(
                    count = null,
                    style = TabBarViewModel.ItemViewModel.BadgeStyle.UNACTIONED_ITEMS,
                )
            } else {
                // Null means the tab shows no badge.
                null
            }
        }
    }

    override fun onItemTapped() {
        // runBlocking blocks the calling thread until isSelected emits. Tapping the already
        // selected tab does nothing.
        if (runBlocking { isSelected.first() }) return
        mainNavigationNavigator.navigateToMainNavigation(initialTab = MainNavigationViewModel.Tab.NOTIFICATIONS)
    }

    /**
     * Only a count of exactly 1 returns true; 0 or 2 and above return false.
     */
    private fun isChangeUsernameVisible(discoveredCount: Int): Boolean = discoveredCount == 1
}
