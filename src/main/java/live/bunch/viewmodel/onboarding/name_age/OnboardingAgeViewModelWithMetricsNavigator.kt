/*
 * Decorates a Navigator so that each move to the age screen is first reported to the
 * ForwardNavigationTracker as "OnboardingAge" and then carried out by the wrapped navigator.
 */
package live.bunch.viewmodel.onboarding.name_age

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingAgeViewModelWithMetricsNavigator(private val original: OnboardingAgeViewModel.Navigator, private val forwardNavigationTracker: ForwardNavigationTracker) : OnboardingAgeViewModel.Navigator {

    override fun navigateToOnboardingAge() {
        this.forwardNavigationTracker.navigatingTo("OnboardingAge")
        this.original.navigateToOnboardingAge()
    }
}
