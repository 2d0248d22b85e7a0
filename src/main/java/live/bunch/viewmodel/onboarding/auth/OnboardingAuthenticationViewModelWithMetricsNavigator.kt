/*
 * Wraps a Navigator so that forward navigation to onboarding authentication is recorded by the
 * tracker.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingAuthenticationViewModelWithMetricsNavigator(
    private val original: OnboardingAuthenticationViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingAuthenticationViewModel.Navigator {
    override fun navigateToOnboardingAuthentication() {
        // The event is recorded before delegating, so it is logged even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("OnboardingAuthentication")
        return original.navigateToOnboardingAuthentication()
    }
}
