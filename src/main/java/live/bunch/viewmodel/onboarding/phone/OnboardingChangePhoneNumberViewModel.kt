/*
 * Declares the phone-number change screen used in onboarding. UI state is exposed as flows and
 * user events come in through the on-methods. A Navigator opens the screen and suspends until it
 * returns a Result or null.
 */
package live.bunch.viewmodel.onboarding.phone

import kotlinx.coroutines.flow.Flow

import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken

interface OnboardingChangePhoneNumberViewModel {

    val phoneNumber: Flow<*>
    val countryDialCode: Flow<*>
    val countryCode: Flow<*>
    val isContinueButtonEnabled: Flow<*>
    val isContinueButtonLoading: Flow<*>
    val avatarPreview: Flow<*>

    fun onScreenViewed()
    fun onBackTapped()
    fun onPhoneNumberChanged(phoneNumber: String)
    fun onCountryCodeButtonTapped()
    fun onContinueTapped()

    /**
     * The screen ends in one of two ways: a pin code was sent for later verification, or the
     * number was verified directly with a Firebase token.
     */
    sealed class Result {
        data class PinCodeSent(
            val phoneNumber: PhoneNumber,
            val pinCodeVerificationId: PinCodeVerificationId
        ) : Result()

        data class Verified(
            val phoneNumber: PhoneNumber,
            val token: ThirdPartyAuthToken.Firebase
        ) : Result()
    }

    interface Navigator {
        suspend fun navigateToOnboardingChangePhoneNumber(): OnboardingChangePhoneNumberViewModel.Result?
    }
}
