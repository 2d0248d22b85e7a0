/*
 * Decorates another welcome navigator: each call first reports a forward navigation to the tracker
 * under a fixed screen name, then returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.tutorial

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingWelcomeViewModelWithMetricsNavigator(
    private val original: OnboardingWelcomeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingWelcomeViewModel.Navigator {

    override suspend fun navigateToOnboardingWelcome(): NavigationResult<Unit> {
        // The event is logged before delegating, so a navigation that fails is still recorded.
        forwardNavigationTracker.navigatingTo("OnboardingWelcome")
        return original.navigateToOnboardingWelcome()
    }
}
