/*
 * Decorates another tutorial navigator: each call first reports a forward navigation to the
 * tracker under a fixed screen name, then returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.tutorial

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingTutorialViewModelWithMetricsNavigator(
    private val original: OnboardingTutorialViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingTutorialViewModel.Navigator {

    override suspend fun navigateToOnboardingTutorial(): NavigationResult<Unit> {
        // The event is logged before delegating, so a navigation that fails is still recorded.
        forwardNavigationTracker.navigatingTo("OnboardingTutorial")
        return original.navigateToOnboardingTutorial()
    }
}
