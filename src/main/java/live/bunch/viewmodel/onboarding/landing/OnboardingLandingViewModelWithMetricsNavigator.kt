/*
 * Decorates a landing Navigator so each navigation is first reported to a
 * ForwardNavigationTracker, then delegated unchanged.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingLandingViewModelWithMetricsNavigator(
    private val original: OnboardingLandingViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingLandingViewModel.Navigator {
    override fun navigateToOnboardingLanding() {
        // Tracking runs first, so the destination is recorded even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("OnboardingLanding")
        original.navigateToOnboardingLanding()
    }
}
