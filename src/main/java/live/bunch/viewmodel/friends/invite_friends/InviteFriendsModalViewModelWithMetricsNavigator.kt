/*
 * Decorates an invite friends modal navigator. Each navigation first reports the
 * "InviteFriendsModal" destination to the forward navigation tracker, then delegates to the
 * wrapped navigator.
 */
package live.bunch.viewmodel.friends.invite_friends

import live.bunch.metrics.ForwardNavigationTracker

class InviteFriendsModalViewModelWithMetricsNavigator(
    private val original: InviteFriendsModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : InviteFriendsModalViewModel.Navigator {

    override fun navigateToInviteFriendsModal() {
        forwardNavigationTracker.navigatingTo("InviteFriendsModal")
        original.navigateToInviteFriendsModal()
    }
}
