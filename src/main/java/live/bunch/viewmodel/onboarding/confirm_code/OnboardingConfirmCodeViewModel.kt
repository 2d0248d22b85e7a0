/*
 * Declares the confirm-code screen contract: flows for the entered code and the verifying and
 * sending states, two user callbacks, and a nested Navigator for opening the screen.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import kotlinx.coroutines.flow.Flow

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.viewmodel.onboarding.OnboardingType

interface OnboardingConfirmCodeViewModel {
    val codeLength: Int

    val code: Flow<String>

    val isVerifyingCode: Flow<Boolean>

    val isSendingCode: Flow<Boolean>

    fun onResendCodeTapped()
    fun onConfirmCodeChanged(code: String)

    interface Navigator {
        // finalDestination may be null; the other three arguments are always required.
        fun navigateToOnboardingConfirmCode(finalDestination: FinalDestination?, onboardingType: OnboardingType, pinCodeVerificationId: PinCodeVerificationId, phoneNumber: PhoneNumber)
    }
}
