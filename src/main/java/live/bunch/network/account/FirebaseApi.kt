/*
 * Declares the third-party identity operations: phone verification, sign-in, logout, link creation
 * and lookup of the signed-in user. verifyPhoneNumber is not suspending and reports its outcome
 * only through PhoneVerificationCallbacks. onCodeSent hands over a PinCodeVerificationId, the type
 * that verifyPhoneCode takes together with the code string. The deeplink helpers build plain
 * strings from a username or club name, with no ApiResult.
 */
package live.bunch.network.account

import live.bunch.model.FirebaseIdentity
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.URL
import live.bunch.network.ApiResult
import live.bunch.network.PhoneVerificationCodeTimeoutListener

interface FirebaseApi {
    fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        callbacks: PhoneVerificationCallbacks
    )

    suspend fun verifyPhoneCode(
        pinCodeVerificationId: PinCodeVerificationId,
        code: String
    ): ApiResult<ThirdPartyAuthToken.Firebase>

    suspend fun signInFirebase(
        thirdPartyAuthToken: ThirdPartyAuthToken
    ): ApiResult<ThirdPartyAuthToken.Firebase>

    fun setPhoneVerificationCodeTimeoutListener(
        listener: PhoneVerificationCodeTimeoutListener
    )

    suspend fun logout(): ApiResult<Unit>

    suspend fun createDynamicLink(
        targetUrl: URL,
        imageURL: URL?,
        title: String?,
        description: String?
    ): ApiResult<URL>

    /**
     * The implementation of verifyPhoneNumber calls these methods. onPhoneNumberVerified delivers
     * the same token type that verifyPhoneCode and signInFirebase return.
     */
    interface PhoneVerificationCallbacks {
        fun onCodeSent(verificationId: PinCodeVerificationId)

        fun onPhoneNumberVerified(token: ThirdPartyAuthToken.Firebase)

        fun onVerificationFailed(error: Exception)
    }

    /**
     * The result type is nullable, so a successful result may still carry no identity.
     */
    suspend fun getLoggedInUser(): ApiResult<FirebaseIdentity?>

    fun profileDeeplinkDescription(username: String): String

    fun profileDeeplinkTitle(username: String): String

    fun clubDeeplinkTitle(clubName: String): String

    fun partyDeeplinkTitle(username: String): String
}
