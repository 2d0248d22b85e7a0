/*
 * Bridges callback-style phone verification into one suspended continuation. Each callback wraps
 * its outcome in a Result and resumes that continuation. Whichever callback fires first decides
 * the result, and safeResume swallows any later calls.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.account.FirebaseApi
import live.bunch.viewmodel.onboarding.auth.OnboardingAuthenticationViewModelImpl.SendPhoneCodeResult
import kotlin.coroutines.Continuation

/**
 * Callbacks that handle the result of phone number verification
 */
internal class SendPhoneCodeCallbacks(
    private val continuation: Continuation<SendPhoneCodeResult>
) : FirebaseApi.PhoneVerificationCallbacks {

    /** Resumes the continuation, ignoring a repeated resume */
    private fun safeResume(result: kotlin.Result<SendPhoneCodeResult>) {
        try {
            continuation.resumeWith(result)
        } catch (e: IllegalStateException) {
            // The continuation was already resumed by another callback
        }
    }

    override fun onPhoneNumberVerified(token: ThirdPartyAuthToken.Firebase) {
        // A success that carries the verification token itself.
        safeResume(Result.success(SendPhoneCodeResult.Verified(token)))
    }

    override fun onCodeSent(verificationId: PinCodeVerificationId) {
        // A success that carries the verification id for the PIN step.
        safeResume(Result.success(SendPhoneCodeResult.PinSent(verificationId)))
    }

    override fun onVerificationFailed(error: Exception) {
        // The error becomes a failure, so the suspended caller sees it thrown.
        safeResume(Result.failure(error))
    }
}
