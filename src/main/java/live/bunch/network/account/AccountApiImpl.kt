/*
 * Translates between the app's account model types and the account gRPC service. Each method
 * builds a proto request from model values, calls either the unauthenticated or the authenticated
 * stub from the ClientHolder inside wrapRequest, and turns the response's result enum into a model
 * value or a specific exception. Login, token refresh and account creation go through the
 * unauthenticated stub, and every other call goes through the authenticated one. The device locale
 * is read from the injected Context for account creation and FCM token updates, and contacts are
 * uploaded as a stream of size-bounded batches.
 */
package live.bunch.network.account

import android.content.Context
import android.os.Build
import kotlinx.coroutines.flow.asFlow
import live.bunch.app.account.v1.AppAccountServiceGrpcKt.AppAccountServiceCoroutineStub
import live.bunch.app.account.v1.BooleanSetting
import live.bunch.app.account.v1.CheckParentalControlPinResponse
import live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenResponse
import live.bunch.app.account.v1.DeleteAccountResponse
import live.bunch.app.account.v1.GetChatTokenResponse
import live.bunch.app.account.v1.GetContactInformationPresenceResponse
import live.bunch.app.account.v1.LoginResponse
import live.bunch.app.account.v1.RefreshTokenResponse
import live.bunch.app.account.v1.SetParentalControlsDetailsResponse
import live.bunch.app.account.v1.SubmitPhoneNumberResponse
import live.bunch.app.account.v1.UpdateAccountSettingsResponse
import live.bunch.app.account.v1.UpdateFCMTokenResponse
import live.bunch.app.account.v1.UpdateParentalControlsPinResponse
import live.bunch.app.account.v1.UploadContactsRequest
import live.bunch.app.account.v1.UploadContactsResponse
import live.bunch.app.account.v1.VerifyPhoneNumberResponse
import live.bunch.app.account.v1.checkParentalControlPinRequest
import live.bunch.app.account.v1.createAccountFrom3rdPartyTokenRequest
import live.bunch.app.account.v1.deleteAccountRequest
import live.bunch.app.account.v1.getChatTokenRequest
import live.bunch.app.account.v1.getContactInformationPresenceRequest
import live.bunch.app.account.v1.getParentalControlsRequest
import live.bunch.app.account.v1.loginRequest
import live.bunch.app.account.v1.logoutRequest
import live.bunch.app.account.v1.refreshTokenRequest
import live.bunch.app.account.v1.setParentalControlsDetailsRequest
import live.bunch.app.account.v1.submitPhoneNumberRequest
import live.bunch.app.account.v1.updateAccountSettingsRequest
import live.bunch.app.account.v1.updateFCMTokenRequest
import live.bunch.app.account.v1.updateParentalControlsPinRequest
import live.bunch.app.account.v1.verifyPhoneNumberRequest
import live.bunch.model.AccountAuth
import live.bunch.model.AccountId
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
import live.bunch.model.v1.DisplayName
import live.bunch.model.v1.Locale
import live.bunch.model.v1.ModeratedField
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.profile.DisplayNameUnsafeException
import live.bunch.network.profile.UsernameUnsafeException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

/**
 * Holds no mutable state; every method builds a fresh request, so calls are independent apart from
 * the stubs the ClientHolder hands out.
 */
internal class AccountApiImpl(
  private val context: Context,
  private val client: ClientHolder<AppAccountServiceCoroutineStub>,
) : AccountApi {
  /**
   * Signs in with a third-party token and returns the account id plus the access and refresh
   * tokens from the response.
   */
  override suspend fun login(
    token: ThirdPartyAuthToken,
    device: Device,
  ): ApiResult<AccountAuth> {
    val request =
      loginRequest {
        // This when runs outside wrapRequest, so the NotImplementedError for Apple, Facebook,
        // Google and TiktokToken is thrown straight to the caller before any network call, not
        // returned inside the ApiResult.
        when (token) {
          is ThirdPartyAuthToken.Firebase -> firebase = token.toProto()
          is ThirdPartyAuthToken.Snapchat -> snapchat = token.toProto()
          is ThirdPartyAuthToken.TiktokCode -> tiktok = token.toProto()
          is ThirdPartyAuthToken.Apple,
          is ThirdPartyAuthToken.Facebook,
          is ThirdPartyAuthToken.Google,
          is ThirdPartyAuthToken.TiktokToken,
          -> throw NotImplementedError()
        }
        this.device = device.toProto()
      }
    return wrapRequest {
      val response = client.unauthenticated().login(request)

      // RESULT_UNSPECIFIED is the success case here, not RESULT_OK as in the authenticated calls
      // below.
      when (response.result) {
        LoginResponse.Result.RESULT_UNSPECIFIED ->
          AccountAuth(
            accountId = response.accountId.toModel(),
            accessToken = response.bunchAuthToken.accessToken.toModel(),
            refreshToken = response.bunchAuthToken.refreshToken.toModel(),
          )
        // The TikTok details are attached only when the response carries them; any other not-found
        // response yields an exception with null details.
        LoginResponse.Result.RESULT_NOT_FOUND -> throw AccountNotFoundException(
          if (response.hasTiktokAuthDetails()) {
            response.tiktokAuthDetails.toModel()
          } else null
        )
        LoginResponse.Result.RESULT_ACCOUNT_RESTRICTED ->
          throw AccountRestrictedException(response.accountRestrictionDetails.toModel())
        else -> throw UnrecognizedException()
      }
    }
  }

  override suspend fun logout(): ApiResult<Unit> = wrapRequest {
    client.authenticated()
      .logout(logoutRequest {})
  }

  /**
   * Exchanges a refresh token for a new token pair on the unauthenticated stub, with the same
   * not-found and restricted mapping as login, minus the TikTok details.
   */
  override suspend fun refreshToken(
    token: RefreshToken,
  ): ApiResult<BunchAuthToken> {
    val request = refreshTokenRequest { this.token = token.toProto() }
    return wrapRequest {
      val response = client.unauthenticated().refreshToken(request)

      when (response.result) {
        RefreshTokenResponse.Result.RESULT_UNSPECIFIED ->
          BunchAuthToken(
            accessToken = response.bunchAuthToken.accessToken.toModel(),
            refreshToken = response.bunchAuthToken.refreshToken.toModel(),
          )
        RefreshTokenResponse.Result.RESULT_NOT_FOUND -> throw AccountNotFoundException()
        RefreshTokenResponse.Result.RESULT_ACCOUNT_RESTRICTED ->
          throw AccountRestrictedException(response.accountRestrictionDetails.toModel())
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Accepts TiktokToken for TikTok, whereas login accepts only TiktokCode; any other unsupported
   * token type throws NotImplementedError before wrapRequest, as in login.
   */
  override suspend fun createAccountFrom3rdPartyToken(
    accountType: AccountType,
    token: ThirdPartyAuthToken,
    displayName: String,
    age: Int,
    device: Device,
  ): ApiResult<AccountAuth> {
    val request = createAccountFrom3rdPartyTokenRequest {
      when (token) {
        is ThirdPartyAuthToken.Firebase -> firebase = token.toProto()
        is ThirdPartyAuthToken.Snapchat -> snapchat = token.toProto()
        is ThirdPartyAuthToken.TiktokToken -> tiktok = token.toProto()
        is ThirdPartyAuthToken.Apple,
        is ThirdPartyAuthToken.Facebook,
        is ThirdPartyAuthToken.Google,
        is ThirdPartyAuthToken.TiktokCode,
        -> throw NotImplementedError()
      }
      this.accountType = accountType.toProto()
      // The raw display name is sent as it is, and the server's moderation verdict comes back as
      // RESULT_FAILED_MODERATION.
      this.displayName = DisplayName.newBuilder().setName(displayName).build()
      this.age = age
      this.device = device.toProto()
      // Sends the device's current primary language tag as the default locale for the new account.
      defaultLocale = locale()
    }
    return wrapRequest {
      val response = client.unauthenticated()
        .createAccountFrom3rdPartyToken(request)

      when (response.result) {
        CreateAccountFrom3rdPartyTokenResponse.Result.RESULT_UNSPECIFIED ->
          AccountAuth(
            accountId = AccountId(response.accountId.id),
            accessToken = response.bunchAuthToken.accessToken.toModel(),
            refreshToken = response.bunchAuthToken.refreshToken.toModel(),
          )
        CreateAccountFrom3rdPartyTokenResponse.Result.RESULT_EXPIRED ->
          throw TokenExpiredException()
        CreateAccountFrom3rdPartyTokenResponse.Result.RESULT_FAILED_MODERATION ->
          when {
            ModeratedField.MODERATED_FIELD_USERNAME in response.failedModerationFieldsList ->
              throw UsernameUnsafeException()
            ModeratedField.MODERATED_FIELD_DISPLAY_NAME in response.failedModerationFieldsList ->
              throw DisplayNameUnsafeException()
            else -> throw UnrecognizedException()
          }
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Each argument is optional: a null leaves that field unset in the request, and only non-null
   * values are wrapped in a BooleanSetting, so a call with all three null sends an empty request.
   */
  override suspend fun updateAccountSettings(
    allowPushNotification: Boolean?,
    allowContactsAccess: Boolean?,
    allowIdfa: Boolean?,
  ): ApiResult<Unit> {
    val request = updateAccountSettingsRequest {
      if (allowPushNotification != null) {
        this.allowPushNotification = BooleanSetting.newBuilder().setValue(allowPushNotification).build()
      }
      if (allowContactsAccess != null) {
        this.allowContactsAccess = BooleanSetting.newBuilder().setValue(allowContactsAccess).build()
      }
      if (allowIdfa != null) {
        this.allowIdfa = BooleanSetting.newBuilder().setValue(allowIdfa).build()
      }
    }
    return wrapRequest {
      val response = client.authenticated().updateAccountSettings(request)

      when (response.result) {
        UpdateAccountSettingsResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Registers the push token with the server together with the current device locale.
   */
  override suspend fun updateFcmToken(
    token: FCMRegistrationToken,
  ): ApiResult<Unit> {
    val request = updateFCMTokenRequest {
      this.token = token.toProto()
      this.locale = locale()
    }
    return wrapRequest {
      val response = client.authenticated().updateFCMToken(request)

      when (response.result) {
        UpdateFCMTokenResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Deletes the signed-in account; any result other than RESULT_OK becomes UnrecognizedException.
   */
  override suspend fun deleteAccount(): ApiResult<Unit> {
    val request = deleteAccountRequest {}
    return wrapRequest {
      val response = client.authenticated().deleteAccount(request)

      when (response.result) {
        DeleteAccountResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  override suspend fun getChatToken(): ApiResult<ChatToken> {
    val request = getChatTokenRequest {}
    return wrapRequest {
      val response = client.authenticated().getChatToken(request)

      when (response.result) {
        GetChatTokenResponse.Result.RESULT_OK -> response.token.toModel()
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Converts the device's current locale to a language tag such as "en-US". On API 24 and above it
   * takes the first entry of the configuration's locale list; below that it uses the single
   * deprecated locale field, which is why the deprecation warning is suppressed.
   */
  @Suppress("DEPRECATION")
  private fun locale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Locale.newBuilder()
      .setLocale(context.resources.configuration.locales[0].toLanguageTag())
      .build()
  } else {
    Locale.newBuilder()
      .setLocale(context.resources.configuration.locale.toLanguageTag())
      .build()
  }

  /**
   * Sends the passcode and the details together in one request, so the passcode is set alongside
   * the details.
   */
  override suspend fun setParentalControlsDetails(
    passcode: ParentalControlsPasscode,
    parentalControlsDetails: ParentalControlsDetails,
  ): ApiResult<Unit> {
    val request = setParentalControlsDetailsRequest {
      pin = passcode.toProto()
      this.parentalControlsDetails = parentalControlsDetails.toProto()
    }
    return wrapRequest {
      val response = client.authenticated().setParentalControlsDetails(request)

      when (response.result) {
        SetParentalControlsDetailsResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * The existing passcode is always sent; a null new passcode leaves newPin unset in the request.
   */
  override suspend fun updateParentalControlsPasscode(
    existingPasscode: ParentalControlsPasscode,
    newPasscode: ParentalControlsPasscode?,
  ): ApiResult<Unit> {
    val request = updateParentalControlsPinRequest {
      existingPin = existingPasscode.toProto()
      if (newPasscode != null) {
        newPin = newPasscode.toProto()
      }
    }
    return wrapRequest {
      val response = client.authenticated().updateParentalControlsPin(request)

      when (response.result) {
        UpdateParentalControlsPinResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Each failure outcome gets its own exception, so callers can tell a wrong passcode from a
   * lockout or a passcode that has never been set.
   */
  override suspend fun checkParentalControlsPasscode(
    passcode: ParentalControlsPasscode,
  ): ApiResult<Unit> {
    val request = checkParentalControlPinRequest {
      pin = passcode.toProto()
    }
    return wrapRequest {
      val response = client.authenticated().checkParentalControlPin(request)

      when (response.result) {
        CheckParentalControlPinResponse.Result.RESULT_OK -> Unit
        CheckParentalControlPinResponse.Result.RESULT_MAX_ATTEMPTS_REACHED ->
          throw ParentalControlsMaxAttemptsReachedException()
        CheckParentalControlPinResponse.Result.RESULT_PIN_INVALID ->
          throw ParentalControlsInvalidPasscodeException()
        CheckParentalControlPinResponse.Result.RESULT_PIN_NOT_FOUND ->
          throw ParentalControlsPasscodeNotFoundException()

        else -> throw UnrecognizedException()
      }
    }
  }

  override suspend fun getParentalControls(): ApiResult<GetParentalControlsResponse> {
    val request = getParentalControlsRequest {}
    return wrapRequest {
      val response = client.authenticated().getParentalControls(request)

      when (response.result) {
        // The proto type is fully qualified because the model GetParentalControlsResponse is
        // imported under the same simple name; the whole response is mapped to the model on
        // success.
        live.bunch.app.account.v1.GetParentalControlsResponse.Result.RESULT_OK -> response.toModel()
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Sends all contacts over one client-streaming call, split into several requests.
   */
  override suspend fun uploadContacts(contacts: List<Contact>): ApiResult<Unit> {
    val protoContacts = contacts.map { it.toProto() }

    // Both limits are checked after each contact is added, and the request is measured by its
    // serialized proto size in bytes.
    val sizeLimitBytes = 5 * 1024 // 5 Kb
    val countLimit = 128

    // Split the contacts into requests that stay under both the count and the size limit
    val requests = mutableListOf<UploadContactsRequest>()
    var builder = UploadContactsRequest.newBuilder()
    for (contact in protoContacts) {
      builder.addContacts(contact)
      // Stays in the batch only while the count is below 128, so reaching 128 triggers a split and
      // each request holds at most 127 contacts; for example, 300 small contacts go out as 127,
      // 127 and 46.
      if (
        builder.contactsCount < countLimit &&
          builder.build().serializedSize <= sizeLimitBytes
      ) continue
      // Drops the contact just added, emits the batch without it, and re-adds that contact to a
      // fresh builder. A contact that alone exceeds 5120 bytes therefore ends up in a request by
      // itself. If the first contact is oversized, an empty request is emitted ahead of it.
      builder.removeContacts(builder.contactsCount - 1)
      requests += builder.build()
      builder = UploadContactsRequest.newBuilder()
      builder.addContacts(contact)
    }
    // Flushes the last batch. For an empty contact list this is the only request, and it carries
    // no contacts.
    requests += builder.build()
    return wrapRequest {
      // The requests are streamed as a Flow, and the server answers once for the whole stream.
      val response = client.authenticated().uploadContacts(requests.asFlow())

      when (response.result) {
        UploadContactsResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Asks the server to send a verification code to the number over SMS or a call;
   * verifyPhoneNumber then confirms that code.
   */
  override suspend fun submitPhoneNumber(
    phoneNumber: PhoneNumber,
    channel: PhoneVerificationChannel,
  ): ApiResult<Unit> {
    val request = submitPhoneNumberRequest {
      this.phoneNumber = phoneNumber.toProto()
      // Maps the model channel to the proto enum, which is fully qualified because it shares the
      // simple name PhoneVerificationChannel with the model type.
      this.channel = when (channel) {
        PhoneVerificationChannel.SMS ->
          live.bunch.model.v1.PhoneVerificationChannel.PHONE_VERIFICATION_CHANNEL_SMS
        PhoneVerificationChannel.CALL ->
          live.bunch.model.v1.PhoneVerificationChannel.PHONE_VERIFICATION_CHANNEL_CALL
      }
    }
    return wrapRequest {
      val response = client.authenticated().submitPhoneNumber(request)

      when (response.result) {
        SubmitPhoneNumberResponse.Result.RESULT_ACCOUNT_HAS_PHONE_NUMBER ->
          throw AccountHasPhoneNumberException()
        SubmitPhoneNumberResponse.Result.RESULT_NOT_FOUND -> throw AccountIdNotFoundException()
        SubmitPhoneNumberResponse.Result.RESULT_PHONE_NUMBER_TAKEN ->
          throw PhoneNumberTakenException()
        SubmitPhoneNumberResponse.Result.RESULT_OK -> Unit
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Confirms the code received for the number and maps each failure result to its own exception,
   * the same ones submitPhoneNumber uses plus InvalidVerificationCodeException.
   */
  override suspend fun verifyPhoneNumber(
    phoneNumber: PhoneNumber,
    channelVerification: PhoneVerificationCode,
  ): ApiResult<Unit> {
    val request = verifyPhoneNumberRequest {
      this.phoneNumber = phoneNumber.toProto()
      verificationCode = channelVerification.toProto()
    }
    return wrapRequest {
      val response = client.authenticated().verifyPhoneNumber(request)

      when (response.result) {
        VerifyPhoneNumberResponse.Result.RESULT_OK -> Unit
        VerifyPhoneNumberResponse.Result.RESULT_NOT_FOUND ->
          throw AccountIdNotFoundException()
        VerifyPhoneNumberResponse.Result.RESULT_PHONE_NUMBER_TAKEN ->
          throw PhoneNumberTakenException()
        VerifyPhoneNumberResponse.Result.RESULT_ACCOUNT_HAS_PHONE_NUMBER ->
          throw AccountHasPhoneNumberException()
        VerifyPhoneNumberResponse.Result.RESULT_INVALID_CODE ->
          throw InvalidVerificationCodeException()
        else -> throw UnrecognizedException()
      }
    }
  }

  /**
   * Takes no input and maps a RESULT_OK response directly to the model presence value.
   */
  override suspend fun getContactInformationPresence(): ApiResult<ContactInformationPresence> {
    val request = getContactInformationPresenceRequest { }
    return wrapRequest {
      val response = client.authenticated().getContactInformationPresence(request)
      when (response.result) {
        GetContactInformationPresenceResponse.Result.RESULT_OK -> response.toModel()
        else -> throw UnrecognizedException()
      }
    }
  }
}
