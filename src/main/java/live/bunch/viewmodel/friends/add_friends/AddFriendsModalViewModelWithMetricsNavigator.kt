/*
 * Decorates another navigator: each request to open the add-friends modal is first reported to the
 * forward-navigation tracker as "AddFriendsModal", then delegated unchanged.
 */
package live.bunch.viewmodel.friends.add_friends

import live.bunch.metrics.ForwardNavigationTracker

class AddFriendsModalViewModelWithMetricsNavigator(
  private val original: AddFriendsModalViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : AddFriendsModalViewModel.Navigator {

  override fun navigateToAddFriendsModal() {
    forwardNavigationTracker.navigatingTo(
      "AddFriendsModal"
    )
    original.navigateToAddFriendsModal()
  }
}
