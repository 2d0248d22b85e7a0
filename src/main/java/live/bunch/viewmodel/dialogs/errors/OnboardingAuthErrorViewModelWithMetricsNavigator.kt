/*
 * Tells the forward navigation tracker the destination is "OnboardingAuthError", then performs the
 * wrapped navigator's navigation.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingAuthErrorViewModelWithMetricsNavigator(
    private val original: OnboardingAuthErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : OnboardingAuthErrorViewModel.Navigator {

    override fun navigateToOnboardingAuthError() {
        forwardNavigationTracker.navigatingTo("OnboardingAuthError")
        original.navigateToOnboardingAuthError()
    }
}
