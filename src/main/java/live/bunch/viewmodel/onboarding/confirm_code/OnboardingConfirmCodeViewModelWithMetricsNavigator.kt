/*
 * Decorates a confirm-code Navigator so that each navigation request is first recorded as a
 * forward navigation to "OnboardingConfirmCode". All arguments then pass unchanged to the wrapped
 * navigator.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.viewmodel.onboarding.OnboardingType

class OnboardingConfirmCodeViewModelWithMetricsNavigator(
    private val original: OnboardingConfirmCodeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingConfirmCodeViewModel.Navigator {

    override fun navigateToOnboardingConfirmCode(finalDestination: FinalDestination?, onboardingType: OnboardingType, pinCodeVerificationId: PinCodeVerificationId, phoneNumber: PhoneNumber) {
        // This name is fixed and has no parent prefix, unlike the dotted path used for screen
        // metadata.
        forwardNavigationTracker.navigatingTo("OnboardingConfirmCode")
        original.navigateToOnboardingConfirmCode(finalDestination, onboardingType, pinCodeVerificationId, phoneNumber)
    }
}
