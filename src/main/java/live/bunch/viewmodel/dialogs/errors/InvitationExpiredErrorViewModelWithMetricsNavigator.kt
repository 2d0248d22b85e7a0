/*
 * Reports "InvitationExpiredError" to the forward navigation tracker before delegating. The
 * invitation kind and the suspending result pass through unchanged, and the report stands even if
 * delegation throws.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class InvitationExpiredErrorViewModelWithMetricsNavigator(
    private val original: InvitationExpiredErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : InvitationExpiredErrorViewModel.Navigator {

    override suspend fun navigateToInvitationExpired(invitationType: InvitationExpiredErrorViewModel.InvitationType): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("InvitationExpiredError")
        return original.navigateToInvitationExpired(invitationType)
    }
}
