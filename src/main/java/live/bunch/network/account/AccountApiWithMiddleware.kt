/*
 * Decorates an AccountApi so each of its calls passes through an ApiMiddleware before reaching the
 * wrapped instance. Every override packs its arguments into a map keyed by the interface's
 * parameter names and builds a Meta with the function name and an empty attribute set. It then
 * hands that Meta and a suspend lambda to onPerformSuspendingApiCall. The lambda casts the map
 * values back to their declared types and calls original, and whatever the middleware returns
 * becomes the method's result. The class keeps no mutable state, and the string keys written into
 * each map must match those read back in its lambda.
 */
package live.bunch.network.account

import live.bunch.middleware.ApiMiddleware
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

// Routes every call through the middleware; the wrapped call reads its arguments back from the
// meta it is handed, so whatever meta the middleware passes on is what reaches the original api.
@Suppress("USELESS_CAST")
internal class AccountApiWithMiddleware(
    private val original: AccountApi,
    private val middleware: ApiMiddleware,
) : AccountApi {
    /**
     * The keys "token" and "device" link the map to the lambda. If either side is renamed alone,
     * the lookup returns null and the cast to a non-null type throws instead of calling original.
     */
    override suspend fun login(
        token: ThirdPartyAuthToken,
        device: Device,
    ): ApiResult<AccountAuth> {
        // Both values are non-null, so mapOf infers a Map of String to Any that Meta accepts.
        val functionParameters = mapOf(
            "token" to token,
            "device" to device,
        )
        // The function name is the only field telling the middleware which operation this is,
        // because attributes is always empty in this class.
        val meta = ApiMiddleware.Meta(
            functionName = "login",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        // The lambda parameter named meta shadows the local val of the same name, so inside the
        // block meta is the one the middleware passes in, not the one built above.
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<AccountAuth> = { meta ->
            val result: ApiResult<AccountAuth> = original.login(
                token = meta.functionParameters["token"] as ThirdPartyAuthToken,
                device = meta.functionParameters["device"] as Device,
            )
            result
        }
        // original.login runs only if the middleware invokes call, because the lambda is the sole
        // path to it; this method returns whatever onPerformSuspendingApiCall yields.
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    override suspend fun logout(): ApiResult<Unit> {
        // The map's types are written out explicitly because mapOf with no entries has nothing to
        // infer them from.
        val functionParameters = mapOf<String, Any>()
        val meta = ApiMiddleware.Meta(
            functionName = "logout",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        // The lambda ignores its meta, since logout takes no arguments.
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.logout()
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * The override names its parameter token, but the map key and the named argument to original
     * both use refreshToken, matching the interface parameter.
     */
    override suspend fun refreshToken(token: RefreshToken): ApiResult<BunchAuthToken> {
        val functionParameters = mapOf(
            "refreshToken" to token,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "refreshToken",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<BunchAuthToken> = { meta ->
            val result: ApiResult<BunchAuthToken> = original.refreshToken(
                refreshToken = meta.functionParameters["refreshToken"] as RefreshToken,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * Five keys travel through the map. age goes in boxed and comes out through the cast to Int,
     * so a middleware that replaced 13 with a Long 13 would make the cast throw.
     */
    override suspend fun createAccountFrom3rdPartyToken(
        accountType: AccountType,
        token: ThirdPartyAuthToken,
        displayName: String,
        age: Int,
        device: Device,
    ): ApiResult<AccountAuth> {
        // All five values are non-null, so every cast in the lambda below fails if its key is
        // missing.
        val functionParameters = mapOf(
            "accountType" to accountType,
            "token" to token,
            "displayName" to displayName,
            "age" to age,
            "device" to device,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "createAccountFrom3rdPartyToken",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<AccountAuth> = { meta ->
            val result: ApiResult<AccountAuth> = original.createAccountFrom3rdPartyToken(
                accountType = meta.functionParameters["accountType"] as AccountType,
                token = meta.functionParameters["token"] as ThirdPartyAuthToken,
                displayName = meta.functionParameters["displayName"] as String,
                age = meta.functionParameters["age"] as Int,
                device = meta.functionParameters["device"] as Device,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * With every value nullable, both a null value and a missing key read back as null, and the
     * casts to Boolean? accept null. A middleware that dropped a key would therefore send null on,
     * not fail.
     */
    override suspend fun updateAccountSettings(
        allowPushNotification: Boolean?,
        allowContactsAccess: Boolean?,
        allowIdfa: Boolean?,
    ): ApiResult<Unit> {
        // The inferred map has nullable Boolean values, which Meta accepts as its
        // functionParameters.
        val functionParameters = mapOf(
            "allowPushNotification" to allowPushNotification,
            "allowContactsAccess" to allowContactsAccess,
            "allowIdfa" to allowIdfa,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "updateAccountSettings",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.updateAccountSettings(
                allowPushNotification = meta.functionParameters["allowPushNotification"] as Boolean?,
                allowContactsAccess = meta.functionParameters["allowContactsAccess"] as Boolean?,
                allowIdfa = meta.functionParameters["allowIdfa"] as Boolean?,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * A single key, token, carries the registration token to original.updateFcmToken.
     */
    override suspend fun updateFcmToken(token: FCMRegistrationToken): ApiResult<Unit> {
        val functionParameters = mapOf(
            "token" to token,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "updateFcmToken",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.updateFcmToken(
                token = meta.functionParameters["token"] as FCMRegistrationToken,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * Has the same shape as logout: an empty typed map, and a lambda that ignores its meta.
     */
    override suspend fun deleteAccount(): ApiResult<Unit> {
        val functionParameters = mapOf<String, Any>()
        val meta = ApiMiddleware.Meta(
            functionName = "deleteAccount",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.deleteAccount()
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * Has the same shape as logout; the ChatToken result comes back through the middleware
     * unchanged in type.
     */
    override suspend fun getChatToken(): ApiResult<ChatToken> {
        val functionParameters = mapOf<String, Any>()
        val meta = ApiMiddleware.Meta(
            functionName = "getChatToken",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<ChatToken> = { meta ->
            val result: ApiResult<ChatToken> = original.getChatToken()
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * Both keys hold non-null values, so the passcode and the details must both reach the lambda
     * under their exact names.
     */
    override suspend fun setParentalControlsDetails(
        passcode: ParentalControlsPasscode,
        parentalControlsDetails: ParentalControlsDetails,
    ): ApiResult<Unit> {
        val functionParameters = mapOf(
            "passcode" to passcode,
            "parentalControlsDetails" to parentalControlsDetails,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "setParentalControlsDetails",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.setParentalControlsDetails(
                passcode = meta.functionParameters["passcode"] as ParentalControlsPasscode,
                parentalControlsDetails = meta.functionParameters["parentalControlsDetails"] as ParentalControlsDetails,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * newPasscode may be null, so the map holds a nullable value. The cast to
     * ParentalControlsPasscode? lets null through, while existingPasscode's cast does not.
     */
    override suspend fun updateParentalControlsPasscode(
        existingPasscode: ParentalControlsPasscode,
        newPasscode: ParentalControlsPasscode?,
    ): ApiResult<Unit> {
        val functionParameters = mapOf(
            "existingPasscode" to existingPasscode,
            "newPasscode" to newPasscode,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "updateParentalControlsPasscode",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.updateParentalControlsPasscode(
                existingPasscode = meta.functionParameters["existingPasscode"] as ParentalControlsPasscode,
                newPasscode = meta.functionParameters["newPasscode"] as ParentalControlsPasscode?,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * One key, passcode, is cast back to ParentalControlsPasscode before reaching original.
     */
    override suspend fun checkParentalControlsPasscode(passcode: ParentalControlsPasscode): ApiResult<Unit> {
        val functionParameters = mapOf(
            "passcode" to passcode,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "checkParentalControlsPasscode",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.checkParentalControlsPasscode(
                passcode = meta.functionParameters["passcode"] as ParentalControlsPasscode,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * Has the same shape as logout; there are no arguments to forward.
     */
    override suspend fun getParentalControls(): ApiResult<GetParentalControlsResponse> {
        val functionParameters = mapOf<String, Any>()
        val meta = ApiMiddleware.Meta(
            functionName = "getParentalControls",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<GetParentalControlsResponse> = { meta ->
            val result: ApiResult<GetParentalControlsResponse> = original.getParentalControls()
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * The contacts list is passed through as is, an empty one included.
     */
    override suspend fun uploadContacts(contacts: List<Contact>): ApiResult<Unit> {
        val functionParameters = mapOf(
            "contacts" to contacts,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "uploadContacts",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        // Because of type erasure, the cast to List of Contact checks only that the value is a
        // List. A list holding other element types would fail later, when its elements are used,
        // not here.
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.uploadContacts(
                contacts = meta.functionParameters["contacts"] as List<Contact>,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * The keys phoneNumber and channel match the interface's parameter names and are read back
     * under the same names.
     */
    override suspend fun submitPhoneNumber(
        phoneNumber: PhoneNumber,
        channel: PhoneVerificationChannel,
    ): ApiResult<Unit> {
        val functionParameters = mapOf(
            "phoneNumber" to phoneNumber,
            "channel" to channel,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "submitPhoneNumber",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.submitPhoneNumber(
                phoneNumber = meta.functionParameters["phoneNumber"] as PhoneNumber,
                channel = meta.functionParameters["channel"] as PhoneVerificationChannel,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * The key channelVerification follows the parameter name, although the value is a
     * PhoneVerificationCode.
     */
    override suspend fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        channelVerification: PhoneVerificationCode,
    ): ApiResult<Unit> {
        val functionParameters = mapOf(
            "phoneNumber" to phoneNumber,
            "channelVerification" to channelVerification,
        )
        val meta = ApiMiddleware.Meta(
            functionName = "verifyPhoneNumber",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<Unit> = { meta ->
            val result: ApiResult<Unit> = original.verifyPhoneNumber(
                phoneNumber = meta.functionParameters["phoneNumber"] as PhoneNumber,
                channelVerification = meta.functionParameters["channelVerification"] as PhoneVerificationCode,
            )
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }

    /**
     * Has the same shape as logout, returning ContactInformationPresence through the middleware.
     */
    override suspend fun getContactInformationPresence(): ApiResult<ContactInformationPresence> {
        val functionParameters = mapOf<String, Any>()
        val meta = ApiMiddleware.Meta(
            functionName = "getContactInformationPresence",
            functionParameters = functionParameters,
            attributes = emptySet(),
        )
        val call: suspend (ApiMiddleware.Meta) -> ApiResult<ContactInformationPresence> = { meta ->
            val result: ApiResult<ContactInformationPresence> = original.getContactInformationPresence()
            result
        }
        return middleware.onPerformSuspendingApiCall(meta, call)
    }
}

/**
 * Each call builds a new wrapper. Applying this to an api that is already wrapped nests them, so
 * the outer middleware's call lambda leads into the inner middleware.
 */
internal fun AccountApi.withMiddleware(middleware: ApiMiddleware): AccountApi =
    AccountApiWithMiddleware(this, middleware)
