/*
 * Wraps another Navigator so that each forward navigation to the change-phone-number screen is
 * first recorded with the tracker. The call is then delegated, and the wrapped result is returned
 * unchanged.
 */
package live.bunch.viewmodel.onboarding.phone

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingChangePhoneNumberViewModelWithMetricsNavigator(
    private val original: OnboardingChangePhoneNumberViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingChangePhoneNumberViewModel.Navigator {
    override suspend fun navigateToOnboardingChangePhoneNumber(): OnboardingChangePhoneNumberViewModel.Result? {
        forwardNavigationTracker.navigatingTo("OnboardingChangePhoneNumber")
        return original.navigateToOnboardingChangePhoneNumber()
    }
}
