/*
 * Wraps the invitation-received navigator so that the tracker records the forward navigation,
 * after which the token is passed unchanged to the wrapped navigator.
 */
package live.bunch.viewmodel.onboarding.deep_link

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.friend.FriendCreationToken

class DeepLinkContactInvitationReceivedViewModelWithMetricsNavigator(
    private val original: DeepLinkContactInvitationReceivedViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
): DeepLinkContactInvitationReceivedViewModel.Navigator {
    override fun navigateToDeepLinkContactInvitationReceived(token: FriendCreationToken) {
        // Only the screen name is sent to the tracker, not the token.
        forwardNavigationTracker.navigatingTo("DeepLinkContactInvitationReceived")
        original.navigateToDeepLinkContactInvitationReceived(token)
    }
}
