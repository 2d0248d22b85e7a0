/*
 * Wraps a share-invite navigator so each forward navigation is reported to the tracker as
 * "OnboardingShareInvite" before the wrapped navigator runs.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingShareInviteViewModelWithMetricsNavigator(
    private val original: OnboardingShareInviteViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingShareInviteViewModel.Navigator {
    override fun navigateToOnboardingShareInvite() {
        forwardNavigationTracker.navigatingTo("OnboardingShareInvite")
        original.navigateToOnboardingShareInvite()
    }
}
