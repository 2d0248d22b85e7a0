/*
 * Declares the account operations of the network layer as suspend calls, each returning an
 * ApiResult of the outcome's type. The operations cover sign-in, account creation, token refresh,
 * phone number submission and verification, contact upload, settings, parental controls and the
 * chat token. AccountApiWithMiddleware implements the same interface by wrapping another
 * AccountApi, so callers can hold either one as an AccountApi. The interface holds no state, and
 * nothing in it fixes an order of calls.
 */
package live.bunch.network.account

import live.bunch.model.AccountAuth
import live.bunch.model.AccountType
import live.bunch.model.BunchAuthToken
import live.bunch.model.Contact
import live.bunch.model.ContactInformationPresence
import live.bunch.model.Device
import live.bunch.model.FCMRegistrationToken
import live.bunch.model.GetParentalControlsResponse
import live.bunch.model.ParentalControlsDetails
import live.bunch.model.ParentalControlsPasscode
import live.bunch.model.PhoneNumber
import live.bunch.model.PhoneVerificationChannel
import live.bunch.model.PhoneVerificationCode
import live.bunch.model.RefreshToken
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.chat.ChatToken
import live.bunch.network.ApiResult

/**
 * Implemented in this package by AccountApiWithMiddleware, which forwards every argument unchanged
 * to a wrapped instance of this same interface.
 */
interface AccountApi {
    suspend fun updateFcmToken(
        token: FCMRegistrationToken
    ): ApiResult<Unit>

    suspend fun refreshToken(
        refreshToken: RefreshToken
    ): ApiResult<BunchAuthToken>

    suspend fun login(
        token: ThirdPartyAuthToken,
        device: Device
    ): ApiResult<AccountAuth>

    suspend fun createAccountFrom3rdPartyToken(
        accountType: AccountType,
        token: ThirdPartyAuthToken,
        displayName: String,
        age: Int,
        device: Device
    ): ApiResult<AccountAuth>

    suspend fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        channelVerification: PhoneVerificationCode
    ): ApiResult<Unit>

    suspend fun submitPhoneNumber(
        phoneNumber: PhoneNumber,
        channel: PhoneVerificationChannel
    ): ApiResult<Unit>

    suspend fun logout(): ApiResult<Unit>

    suspend fun deleteAccount(): ApiResult<Unit>

    suspend fun getContactInformationPresence(): ApiResult<ContactInformationPresence>

    suspend fun uploadContacts(contacts: List<Contact>): ApiResult<Unit>

    /**
     * Each flag is nullable, so any of the three may be null; the middleware wrapper passes a null
     * through to the wrapped api as null.
     */
    suspend fun updateAccountSettings(
        allowPushNotification: Boolean?,
        allowContactsAccess: Boolean?,
        allowIdfa: Boolean?
    ): ApiResult<Unit>

    suspend fun getParentalControls(): ApiResult<GetParentalControlsResponse>

    /**
     * Only newPasscode may be null; existingPasscode must always be given.
     */
    suspend fun updateParentalControlsPasscode(
        existingPasscode: ParentalControlsPasscode,
        newPasscode: ParentalControlsPasscode?
    ): ApiResult<Unit>

    suspend fun setParentalControlsDetails(
        passcode: ParentalControlsPasscode,
        parentalControlsDetails: ParentalControlsDetails
    ): ApiResult<Unit>

    suspend fun checkParentalControlsPasscode(
        passcode: ParentalControlsPasscode
    ): ApiResult<Unit>

    suspend fun getChatToken(): ApiResult<ChatToken>
}
