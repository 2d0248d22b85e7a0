/*
 * Reports each forward navigation to the add-friend-by-username screen to ForwardNavigationTracker
 * before the wrapped navigator performs it.
 */
package live.bunch.viewmodel.friends.add_friends

import live.bunch.metrics.ForwardNavigationTracker

class AddFriendByUsernameViewModelWithMetricsNavigator(
    private val original: AddFriendByUsernameViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AddFriendByUsernameViewModel.Navigator {

    override fun navigateToAddFriendByUsername(prefilledUsername: String?) {
        // The path is always this fixed name, whatever prefilledUsername holds.
        forwardNavigationTracker.navigatingTo("AddFriendByUsername")
        original.navigateToAddFriendByUsername(prefilledUsername)
    }
}
