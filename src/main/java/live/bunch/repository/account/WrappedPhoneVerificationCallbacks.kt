/*
 * Wraps phone verification callbacks so that a sent code also posts an in-app notification that
 * says whether it was a resend, while every other callback goes straight to the wrapped instance.
 */
package live.bunch.repository.account

import kotlinx.coroutines.launch

import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.account.FirebaseApi

class WrappedPhoneVerificationCallbacks internal constructor(
  private val callbacks: FirebaseApi.PhoneVerificationCallbacks,
  private val repository: AccountRepositoryImpl,
  private val isResend: Boolean,
) : FirebaseApi.PhoneVerificationCallbacks by callbacks {
  override fun onCodeSent(verificationId: PinCodeVerificationId) {
    // This runs in a coroutine launched on the repository scope, so the wrapped onCodeSent below
    // runs without waiting for the notification to be sent.
    repository.scope.launch {
      repository.inAppNotificationHandler.send(InAppNotificationEvent.PhoneVerificationCodeSent(isResend))
    }
    callbacks.onCodeSent(verificationId)
  }

  override fun onPhoneNumberVerified(token: ThirdPartyAuthToken.Firebase) {
    callbacks.onPhoneNumberVerified(token)
  }

  override fun onVerificationFailed(error: Exception) {
    callbacks.onVerificationFailed(error)
  }
}
