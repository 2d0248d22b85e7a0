/*
 * Decorates a Navigator so that each move to the contacts-intro screen is first reported to the
 * ForwardNavigationTracker as "OnboardingContactsIntro" and then carried out by the wrapped
 * navigator.
 */
package live.bunch.viewmodel.onboarding.permissions

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingContactsIntroViewModelWithMetricsNavigator(private val original: OnboardingContactsIntroViewModel.Navigator, private val forwardNavigationTracker: ForwardNavigationTracker) : OnboardingContactsIntroViewModel.Navigator {

    override fun navigateToContactsIntro() {
        this.forwardNavigationTracker.navigatingTo("OnboardingContactsIntro")
        this.original.navigateToContactsIntro()
    }
}
