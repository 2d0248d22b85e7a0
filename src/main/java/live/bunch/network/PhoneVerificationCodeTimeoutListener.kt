/*
 * Callback notified with the verification id when a phone code times out.
 */
package live.bunch.network

import live.bunch.model.PinCodeVerificationId

interface PhoneVerificationCodeTimeoutListener {
    fun onCodeTimeout(pinCodeVerificationId: PinCodeVerificationId)
}
