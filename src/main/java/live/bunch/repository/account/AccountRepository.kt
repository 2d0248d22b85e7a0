/*
 * Declares the account contract. Flows expose the current identity, a legacy Firebase identity,
 * and whether the account has a phone number. Suspending calls cover login, account creation,
 * phone verification, the FCM token, push and IDFA settings, logout, deletion and contact upload.
 * Most calls report their outcome as an ApiResult.
 */
package live.bunch.repository.account

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.Contact
import live.bunch.model.FCMRegistrationToken
import live.bunch.model.FirebaseIdentity
import live.bunch.model.PhoneNumber
import live.bunch.model.PhoneVerificationChannel
import live.bunch.model.PhoneVerificationCode
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.Timestamp
import live.bunch.network.ApiResult
import live.bunch.network.account.FirebaseApi

interface AccountRepository {
    val identity: Flow<AccountId?>

    val legacyIdentity: Flow<FirebaseIdentity?>

    val accountHasPhoneNumber: Flow<Boolean>

    suspend fun login(
        token: ThirdPartyAuthToken
    ): ApiResult<Unit>

    suspend fun loginWithLegacyIdentity(): ApiResult<Unit>

    /**
     * These three overloads exchange a Facebook, Google or Apple token for a Firebase token, and
     * the static type of the argument chooses which overload runs.
     */
    suspend fun getFirebaseToken(
        token: ThirdPartyAuthToken.Facebook
    ): ApiResult<ThirdPartyAuthToken.Firebase>

    suspend fun getFirebaseToken(
        token: ThirdPartyAuthToken.Google
    ): ApiResult<ThirdPartyAuthToken.Firebase>

    suspend fun getFirebaseToken(
        token: ThirdPartyAuthToken.Apple
    ): ApiResult<ThirdPartyAuthToken.Firebase>

    /**
     * SMS is used as the channel when the caller gives none.
     */
    suspend fun submitPhoneNumber(
        phoneNumber: PhoneNumber,
        channel: PhoneVerificationChannel = PhoneVerificationChannel.SMS
    ): ApiResult<Unit>

    /**
     * This non-suspending variant returns nothing and reports progress only through the given
     * Firebase callbacks, while isResend marks a repeated request.
     */
    fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        isResend: Boolean,
        callbacks: FirebaseApi.PhoneVerificationCallbacks
    )

    suspend fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        channelVerification: PhoneVerificationCode
    ): ApiResult<Unit>

    suspend fun verifyPhoneCode(
        pinCodeVerificationId: PinCodeVerificationId,
        code: String
    ): ApiResult<ThirdPartyAuthToken.Firebase>

    fun phoneVerificationCodeTimeout(
        pinCodeVerificationId: PinCodeVerificationId
    ): Flow<PinCodeVerificationId>

    suspend fun createAccount(
        accountType: AccountType,
        displayName: String,
        age: Int,
        token: ThirdPartyAuthToken
    ): ApiResult<Unit>

    suspend fun updateFcmToken(token: FCMRegistrationToken): ApiResult<Unit>

    suspend fun setAllowPushNotifications(allowPush: Boolean): ApiResult<Unit>

    suspend fun setAllowIdfa(allowIdfa: Boolean): ApiResult<Unit>

    suspend fun logout(): ApiResult<Unit>

    suspend fun deleteAccount(): ApiResult<Unit>

    suspend fun uploadContacts(contacts: List<Contact>): ApiResult<Unit>

    val isContactMatchingEnabled: Flow<Boolean>

    suspend fun setContactMatchingEnabled(enabled: Boolean)

    /**
     * The hash is read as a plain property but written only through the suspending setter below.
     */
    val lastFriendProspectsShownHash: Int

    suspend fun setLastFriendProspectsShownHash(hash: Int)

    /**
     * Null when no contact upload date is recorded.
     */
    val lastContactUploadDate: Timestamp?
}
