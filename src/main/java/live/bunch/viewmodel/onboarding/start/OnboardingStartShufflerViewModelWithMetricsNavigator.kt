/*
 * Wraps a navigator so that each navigation to the onboarding start shuffler is first reported to
 * the forward-navigation tracker as OnboardingStartShuffler, then forwarded with its destination
 * and type unchanged.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.onboarding.OnboardingType

class OnboardingStartShufflerViewModelWithMetricsNavigator(
    private val original: OnboardingStartShufflerViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingStartShufflerViewModel.Navigator {
    override fun navigateToOnboardingStartShuffler(finalDestination: FinalDestination?, onboardingType: OnboardingType) {
        forwardNavigationTracker.navigatingTo("OnboardingStartShuffler")
        original.navigateToOnboardingStartShuffler(finalDestination, onboardingType)
    }
}
