/*
 * Wraps another navigator so that opening blocked users is first recorded under "BlockedUsers" and
 * then handed to the wrapped navigator unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker

class BlockedUsersViewModelWithMetricsNavigator(
    private val original: BlockedUsersViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : BlockedUsersViewModel.Navigator {
    override fun navigateToBlockedUsers() {
        forwardNavigationTracker.navigatingTo("BlockedUsers")
        original.navigateToBlockedUsers()
    }
}
