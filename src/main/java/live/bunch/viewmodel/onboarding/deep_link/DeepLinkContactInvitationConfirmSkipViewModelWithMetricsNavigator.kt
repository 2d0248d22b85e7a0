/*
 * Wraps the confirm-skip navigator, recording the forward navigation and then suspending on the
 * wrapped navigator and returning its Boolean unchanged.
 */
package live.bunch.viewmodel.onboarding.deep_link

import live.bunch.metrics.ForwardNavigationTracker

class DeepLinkContactInvitationConfirmSkipViewModelWithMetricsNavigator(
    private val original: DeepLinkContactInvitationConfirmSkipViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
): DeepLinkContactInvitationConfirmSkipViewModel.Navigator {
    override suspend fun navigateToDeepLinkContactInvitationConfirmSkip(name: String?): Boolean {
        forwardNavigationTracker.navigatingTo("DeepLinkContactInvitationConfirmSkip")
        // The tracker has already recorded the navigation by the time this result arrives, whether
        // it is true or false.
        return original.navigateToDeepLinkContactInvitationConfirmSkip(name)
    }
}
