/*
 * Decorates an onboarding navigator so that each forward navigation to the phone-number screen is
 * recorded before the wrapped navigator is asked to perform it.
 */
package live.bunch.viewmodel.onboarding.phone

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.onboarding.OnboardingType

class OnboardingPhoneNumberViewModelWithMetricsNavigator(
    private val original: OnboardingPhoneNumberViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingPhoneNumberViewModel.Navigator {

    override fun navigateToOnboardingPhoneNumber(finalDestination: FinalDestination?, onboardingType: OnboardingType) {
        // The fixed name matches the screen segment used in the view model's metric path.
        forwardNavigationTracker.navigatingTo("OnboardingPhoneNumber")

        original.navigateToOnboardingPhoneNumber(finalDestination, onboardingType)
    }

}
