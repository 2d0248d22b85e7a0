/*
 * Backs a list item that shows a live count of pending friend requests. Tapping it opens the
 * notifications tab, and dismissing it stores the current time as the banner's dismiss time,
 * without blocking the caller.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.platform.TimestampProvider
import live.bunch.repository.notifications.NotificationMetadataRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PendingFriendRequestsItemViewModelImpl(
    override val scope: Scope,
    override val numPendingFriendRequests: Flow<Int>
) : SelectActivityViewModel.PendingFriendRequestsItemViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the passed-in Koin scope on first access, so that scope must provide
     * each of these types.
     */
    private val notificationMetadataRepository: NotificationMetadataRepository by inject()
    private val mainNavigationNavigator: MainNavigationViewModel.Navigator by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Constant key, so every instance diffs as the same row.
     */
    override val diffableKey: DiffableKey = DiffableKey("friendRequestsItem")

    override fun onItemTapped() {
        mainNavigationNavigator.navigateToMainNavigation(MainNavigationViewModel.Tab.NOTIFICATIONS)
    }

    override fun onDismissTapped() {
        // Launched on the injected scope, so this returns before the write finishes.
        coroutineScope.launch {
            notificationMetadataRepository.setLastFriendRequestsBannerDismissTime(
                timestampProvider.currentTime
            )
        }
    }
}
