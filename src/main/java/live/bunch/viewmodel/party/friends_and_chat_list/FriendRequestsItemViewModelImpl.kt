/*
 * Backs the friend-requests row of the friends and chat list: it passes through a pending-count
 * flow from its creator, opens the notifications tab on tap, and stores the dismissal time when
 * the banner is closed.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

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

class FriendRequestsItemViewModelImpl(
  override val scope: Scope,
  override val numPendingFriendRequests: Flow<Int>,
) : FriendsAndChatListViewModel.FriendRequestsItemViewModel, KoinScopeComponent {

  /**
   * Dependencies are resolved lazily from the supplied Koin scope on first use.
   */
  private val notificationMetadataRepository: NotificationMetadataRepository by inject()
  private val mainNavigationNavigator: MainNavigationViewModel.Navigator by inject()
  private val timestampProvider: TimestampProvider by inject()
  private val coroutineScope: CoroutineScope by inject()

  /**
   * A constant key makes list diffing treat this as the same single row across updates.
   */
  override val diffableKey = DiffableKey("friendRequestsItem")

  override fun onItemTapped() {
    mainNavigationNavigator.navigateToMainNavigation(MainNavigationViewModel.Tab.NOTIFICATIONS)
  }

  override fun onDismissTapped() {
    // The write runs in an injected coroutine scope, so this returns before the time is stored.
    coroutineScope.launch {
      notificationMetadataRepository.setLastFriendRequestsBannerDismissTime(
        timestampProvider.currentTime
      )
    }
  }
}
