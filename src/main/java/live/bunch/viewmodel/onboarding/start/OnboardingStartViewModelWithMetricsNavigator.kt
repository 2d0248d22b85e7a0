/*
 * Wraps an onboarding-start navigator so that each navigation to the onboarding start screen is
 * first reported to the forward navigation tracker and then passed on with the same arguments.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.onboarding.OnboardingType

class OnboardingStartViewModelWithMetricsNavigator(
        private val original: OnboardingStartViewModel.Navigator,
        private val forwardNavigationTracker: ForwardNavigationTracker,
) : OnboardingStartViewModel.Navigator {
    override fun navigateToOnboardingStart(finalDestination: FinalDestination?, onboardingType: OnboardingType) {
        // Tracking runs before delegation, so the event is recorded even if the wrapped navigator
        // then throws.
        forwardNavigationTracker.navigatingTo("OnboardingStart")
        original.navigateToOnboardingStart(finalDestination, onboardingType)
    }
}
