// Part of the backend stand-in (BackendServer): the account, session (v2), user profile, avatar,
// safety and block services, answering from BackendState.
package live.bunch.backend

import com.google.protobuf.Duration
import io.grpc.Status
import io.grpc.StatusException
import java.util.Base64
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import live.bunch.app.account.v1.*
import live.bunch.app.avatar.v1.*
import live.bunch.app.block.v1.*
import live.bunch.app.profile.v1.*
import live.bunch.app.safety.v1.*
import live.bunch.app.session.v2.*
import live.bunch.model.v1.Avatar
import live.bunch.model.v1.AvatarAppearance
import live.bunch.model.v1.AvatarId
import live.bunch.model.v1.AvatarImage
import live.bunch.model.v1.BlockRelation
import live.bunch.model.v1.BunchAuthToken
import live.bunch.model.v1.GetStreamAuthToken
import live.bunch.model.v1.ModeratedField
import live.bunch.model.v1.UserAvatar

/** The services the server offers, each over the method descriptors of its *Grpc class. */
fun services(state: BackendState) = listOf(
    accountService(state), sessionService(state), profileService(state), avatarService(state),
    safetyService(state), blockService(state),
) + socialServices(state) + spaceServices(state) + catalogueServices(state)

/** The account the call was made as (the day counts as one it used the app); UNAUTHENTICATED without a known token. */
suspend fun BackendState.caller(): Account =
    (account(callerToken()) ?: unauthenticated()).also { synchronized(it) { it.activeDays += now() / DAY } }

private const val MAX_PIN_CHECKS = 5
private const val MAX_AVATARS = 10

private fun BackendState.authToken(accountId: String): BunchAuthToken {
    val (access, refresh) = issueTokens(accountId)
    return BunchAuthToken.newBuilder()
        .setAccessToken(live.bunch.model.v1.AccessToken.getDefaultInstance().id(access))
        .setRefreshToken(live.bunch.model.v1.RefreshToken.getDefaultInstance().id(refresh))
        .build()
}

/** The third-party token a login or sign-up names, as "provider:token". */
private fun loginKey(r: Read, vararg providers: Pair<String, Int>): String? =
    providers.firstOrNull { r.has(it.second) }?.let { "${it.first}:${r.id(it.second)}" }

/**
 * What TikTok tells of the user who granted [code] (no TikTok service here: the code names its user):
 * the code as the user's token, which a sign-up then holds as its login, and as their display name.
 */
private fun tiktokDetails(code: String): TiktokAuthDetails = TiktokAuthDetails.newBuilder()
    .setToken(live.bunch.model.v1.TiktokAuthToken.newBuilder().setToken(code).build())
    .setDisplayName(live.bunch.model.v1.DisplayName.newBuilder().setName(code).build())
    .build()

private fun accountService(state: BackendState) = service(AppAccountServiceGrpc.getLoginMethod()) {
    unary(AppAccountServiceGrpc.getLoginMethod()) { request ->
        val r = request.read()
        val key = loginKey(r, "firebase" to LoginRequest.FIREBASE_FIELD_NUMBER,
            "snapchat" to LoginRequest.SNAPCHAT_FIELD_NUMBER, "tiktok" to LoginRequest.TIKTOK_FIELD_NUMBER)
        synchronized(state) {
            val account = key?.let { state.logins[it] }?.let { state.accounts[it] }?.takeUnless { it.deleted }
                ?: return@unary LoginResponse.newBuilder().setResult(LoginResponse.Result.RESULT_NOT_FOUND)
                    .apply { if (r.has(LoginRequest.TIKTOK_FIELD_NUMBER)) setTiktokAuthDetails(tiktokDetails(r.id(LoginRequest.TIKTOK_FIELD_NUMBER))) }
                    .build()
            LoginResponse.newBuilder().setResult(LoginResponse.Result.RESULT_UNSPECIFIED)
                .setAccountId(state.accountId(account.id)).setBunchAuthToken(state.authToken(account.id)).build()
        }
    }
    unary(AppAccountServiceGrpc.getRefreshTokenMethod()) { request ->
        synchronized(state) {
            val accountId = state.refreshTokens.remove(request.read().id(RefreshTokenRequest.TOKEN_FIELD_NUMBER))
            if (accountId == null || state.accounts[accountId]?.deleted != false) {
                RefreshTokenResponse.newBuilder().setResult(RefreshTokenResponse.Result.RESULT_NOT_FOUND).build()
            } else {
                RefreshTokenResponse.newBuilder().setBunchAuthToken(state.authToken(accountId)).build()
            }
        }
    }
    unary(AppAccountServiceGrpc.getCreateAccountFrom3rdPartyTokenMethod()) { request ->
        val r = request.read()
        val key = loginKey(r, "firebase" to CreateAccountFrom3rdPartyTokenRequest.FIREBASE_FIELD_NUMBER,
            "snapchat" to CreateAccountFrom3rdPartyTokenRequest.SNAPCHAT_FIELD_NUMBER,
            "apple" to CreateAccountFrom3rdPartyTokenRequest.APPLE_FIELD_NUMBER,
            "tiktok" to CreateAccountFrom3rdPartyTokenRequest.TIKTOK_FIELD_NUMBER)
        val displayName = r.msg(CreateAccountFrom3rdPartyTokenRequest.DISPLAY_NAME_FIELD_NUMBER)?.str(1).orEmpty()
        synchronized(state) {
            if (displayName.isBlank()) {
                return@unary CreateAccountFrom3rdPartyTokenResponse.getDefaultInstance().with {
                    int(CreateAccountFrom3rdPartyTokenResponse.RESULT_FIELD_NUMBER, CreateAccountFrom3rdPartyTokenResponse.Result.RESULT_FAILED_MODERATION.number)
                    enums(CreateAccountFrom3rdPartyTokenResponse.FAILED_MODERATION_FIELDS_FIELD_NUMBER, listOf(ModeratedField.MODERATED_FIELD_DISPLAY_NAME.number))
                }
            }
            val account = Account(state.newId(), displayName.trim(),
                r.int(CreateAccountFrom3rdPartyTokenRequest.ACCOUNT_TYPE_FIELD_NUMBER), r.int(CreateAccountFrom3rdPartyTokenRequest.AGE_FIELD_NUMBER))
            account.locale = r.msg(CreateAccountFrom3rdPartyTokenRequest.DEFAULT_LOCALE_FIELD_NUMBER)?.str(1).orEmpty()
            account.username = displayName.filter { it.isLetterOrDigit() }.lowercase() + state.accounts.size
            state.accounts[account.id] = account
            key?.let { state.logins[it] = account.id }
            CreateAccountFrom3rdPartyTokenResponse.getDefaultInstance().with {
                msg(CreateAccountFrom3rdPartyTokenResponse.BUNCH_AUTH_TOKEN_FIELD_NUMBER, state.authToken(account.id))
                msg(CreateAccountFrom3rdPartyTokenResponse.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
            }
        }
    }
    unary(AppAccountServiceGrpc.getUpdateAccountSettingsMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            r.msg(UpdateAccountSettingsRequest.ALLOW_PUSH_NOTIFICATION_FIELD_NUMBER)?.let { account.settings["push"] = it.bool(1) }
            r.msg(UpdateAccountSettingsRequest.ALLOW_CONTACTS_ACCESS_FIELD_NUMBER)?.let { account.settings["contacts"] = it.bool(1) }
            r.msg(UpdateAccountSettingsRequest.ALLOW_IDFA_FIELD_NUMBER)?.let { account.settings["idfa"] = it.bool(1) }
        }
        UpdateAccountSettingsResponse.newBuilder().setResult(UpdateAccountSettingsResponse.Result.RESULT_OK).build()
    }
    unary(AppAccountServiceGrpc.getUpdateFCMTokenMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        account.fcmToken = r.id(UpdateFCMTokenRequest.TOKEN_FIELD_NUMBER)
        account.locale = r.msg(UpdateFCMTokenRequest.LOCALE_FIELD_NUMBER)?.str(1) ?: account.locale
        UpdateFCMTokenResponse.newBuilder().setResult(UpdateFCMTokenResponse.Result.RESULT_OK).build()
    }
    unary(AppAccountServiceGrpc.getDeleteAccountMethod()) { _ ->
        val account = state.caller()
        synchronized(state) {
            account.deleted = true
            state.revokeTokens(account.id)
            state.logins.values.removeIf { it == account.id }
            state.friendsOf(account.id).forEach { friend ->
                state.friendships.remove(account.id to friend); state.friendships.remove(friend to account.id)
                state.notify(listOf(friend), StreamSessionUpdatesResponse.FRIEND_REMOVED_FIELD_NUMBER,
                    FriendRemoved.getDefaultInstance().with { msg(FriendRemoved.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id)) })
            }
            state.friendRequests.keys.removeIf { account.id in it.toList() }
        }
        DeleteAccountResponse.getDefaultInstance()
    }
    unary(AppAccountServiceGrpc.getLogoutMethod()) { _ ->
        val token = callerToken()
        state.caller()
        state.accessTokens.remove(token)
        LogoutResponse.getDefaultInstance()
    }
    unary(AppAccountServiceGrpc.getGetChatTokenMethod()) { _ ->
        val account = state.caller()
        GetChatTokenResponse.getDefaultInstance().with {
            // The chat token here is just the account id with a prefix, not a JWT signed with the
            // app's secret as Stream Chat's servers require, so only a client that skips that
            // check accepts it.
            msg(GetChatTokenResponse.TOKEN_FIELD_NUMBER, GetStreamAuthToken.getDefaultInstance().id("chat-${account.id}"))
        }
    }
    unary(AppAccountServiceGrpc.getSetParentalControlsDetailsMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            account.parentalPin = r.msg(SetParentalControlsDetailsRequest.PIN_FIELD_NUMBER)?.bytes(1)
            account.parentalDetails = r.bytes(SetParentalControlsDetailsRequest.PARENTAL_CONTROLS_DETAILS_FIELD_NUMBER)
            account.failedPinChecks = 0
        }
        SetParentalControlsDetailsResponse.newBuilder().setResult(SetParentalControlsDetailsResponse.Result.RESULT_OK).build()
    }
    unary(AppAccountServiceGrpc.getUpdateParentalControlsPinMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            if (account.parentalPin != r.msg(UpdateParentalControlsPinRequest.EXISTING_PIN_FIELD_NUMBER)?.bytes(1)) {
                throw StatusException(Status.PERMISSION_DENIED.withDescription("existing pin does not match"))
            }
            // Without a new pin the parental controls are turned off.
            account.parentalPin = r.msg(UpdateParentalControlsPinRequest.NEW_PIN_FIELD_NUMBER)?.bytes(1)
            if (account.parentalPin == null) account.parentalDetails = null
        }
        UpdateParentalControlsPinResponse.newBuilder().setResult(UpdateParentalControlsPinResponse.Result.RESULT_OK).build()
    }
    unary(AppAccountServiceGrpc.getCheckParentalControlPinMethod()) { request ->
        val account = state.caller()
        val pin = request.read().msg(CheckParentalControlPinRequest.PIN_FIELD_NUMBER)?.bytes(1)
        val result = synchronized(state) {
            when {
                account.parentalPin == null -> CheckParentalControlPinResponse.Result.RESULT_PIN_NOT_FOUND
                account.failedPinChecks >= MAX_PIN_CHECKS -> CheckParentalControlPinResponse.Result.RESULT_MAX_ATTEMPTS_REACHED
                account.parentalPin == pin -> CheckParentalControlPinResponse.Result.RESULT_OK.also { account.failedPinChecks = 0 }
                else -> CheckParentalControlPinResponse.Result.RESULT_PIN_INVALID.also { account.failedPinChecks++ }
            }
        }
        CheckParentalControlPinResponse.getDefaultInstance().with { int(CheckParentalControlPinResponse.RESULT_FIELD_NUMBER, result.number) }
    }
    unary(AppAccountServiceGrpc.getGetParentalControlsMethod()) { _ ->
        val account = state.caller()
        GetParentalControlsResponse.getDefaultInstance().with {
            bytes(GetParentalControlsResponse.PARENTAL_CONTROLS_DETAILS_FIELD_NUMBER, account.parentalDetails)
        }
    }
    unary(AppAccountServiceGrpc.getGetContactInformationPresenceMethod()) { _ ->
        val account = state.caller()
        GetContactInformationPresenceResponse.getDefaultInstance().with {
            bool(GetContactInformationPresenceResponse.ACCOUNT_HAS_PHONE_NUMBER_FIELD_NUMBER, account.phoneNumber.isNotEmpty())
        }
    }
    unary(AppAccountServiceGrpc.getSubmitPhoneNumberMethod()) { request ->
        val account = state.caller()
        val number = request.read().id(SubmitPhoneNumberRequest.PHONE_NUMBER_FIELD_NUMBER)
        val result = synchronized(state) {
            when {
                account.phoneNumber.isNotEmpty() -> SubmitPhoneNumberResponse.Result.RESULT_ACCOUNT_HAS_PHONE_NUMBER
                state.accounts.values.any { it.phoneNumber == number && !it.deleted } -> SubmitPhoneNumberResponse.Result.RESULT_PHONE_NUMBER_TAKEN
                else -> {
                    // There is no SMS here: the code goes to the log, as a message to the phone would.
                    val code = Random.nextInt(10_000).toString().padStart(4, '0')
                    state.phoneCodes["${account.id}:$number"] = code
                    println("backend stand-in: verification code for $number is $code")
                    SubmitPhoneNumberResponse.Result.RESULT_OK
                }
            }
        }
        SubmitPhoneNumberResponse.newBuilder().setResult(result).build()
    }
    unary(AppAccountServiceGrpc.getVerifyPhoneNumberMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val number = r.id(VerifyPhoneNumberRequest.PHONE_NUMBER_FIELD_NUMBER)
        val result = synchronized(state) {
            when {
                account.phoneNumber.isNotEmpty() -> VerifyPhoneNumberResponse.Result.RESULT_ACCOUNT_HAS_PHONE_NUMBER
                state.accounts.values.any { it.phoneNumber == number && !it.deleted } -> VerifyPhoneNumberResponse.Result.RESULT_PHONE_NUMBER_TAKEN
                state.phoneCodes["${account.id}:$number"] != r.id(VerifyPhoneNumberRequest.VERIFICATION_CODE_FIELD_NUMBER) ->
                    VerifyPhoneNumberResponse.Result.RESULT_INVALID_CODE
                else -> VerifyPhoneNumberResponse.Result.RESULT_OK.also {
                    account.phoneNumber = number
                    state.phoneCodes.remove("${account.id}:$number")
                }
            }
        }
        VerifyPhoneNumberResponse.newBuilder().setResult(result).build()
    }
    clientStream(AppAccountServiceGrpc.getUploadContactsMethod()) { requests ->
        val account = state.caller()
        requests.collect { batch ->
            synchronized(state) { account.contacts += batch.read().msgs(UploadContactsRequest.CONTACTS_FIELD_NUMBER) }
        }
        UploadContactsResponse.newBuilder().setResult(UploadContactsResponse.Result.RESULT_OK).build()
    }
}

private fun sessionService(state: BackendState) = service(AppSessionServiceGrpc.getServiceAvailabilityMethod()) {
    unary(AppSessionServiceGrpc.getServiceAvailabilityMethod()) { _ ->
        ServiceAvailabilityResponse.newBuilder().setResult(ServiceAvailabilityResponse.Result.RESULT_OK).build()
    }
    unary(AppSessionServiceGrpc.getCheckClientVersionMethod()) { _ ->
        state.caller()
        CheckClientVersionResponse.getDefaultInstance().with {
            int(CheckClientVersionResponse.RESULT_FIELD_NUMBER, CheckClientVersionResponse.Result.RESULT_OK.number)
            msg(CheckClientVersionResponse.CLIENT_APP_VERSION_DETAILS_FIELD_NUMBER, state.versionDetails.takeUnless { it.serializedSize == 0 })
        }
    }
    bidiStream(AppSessionServiceGrpc.getStreamSessionUpdatesMethod()) { requests -> sessionStream(state, requests) }
}

private const val MAX_IDLE_SECONDS = 60L

/**
 * The session stream: the initial context, a ping each half idle time, and every update the state
 * sends this account. The account is online while a stream is open; its friends are told.
 */
private fun sessionStream(state: BackendState, requests: Flow<StreamSessionUpdatesRequest>) = channelFlow {
    val account = state.caller()
    // The initial context goes out once the stream listens, so an update sent after it is not lost.
    launch { state.stream(account.id).onSubscription {
        send(StreamSessionUpdatesResponse.getDefaultInstance().with {
            msg(StreamSessionUpdatesResponse.SESSION_STREAM_INITIAL_CONTEXT_FIELD_NUMBER, SessionStreamInitialContext.getDefaultInstance().with {
                msg(SessionStreamInitialContext.MAX_IDLE_TIME_FIELD_NUMBER, Duration.newBuilder().setSeconds(MAX_IDLE_SECONDS).build())
            })
        })
    }.collect { send(it) } }
    launch { requests.collect { } } // pongs: the stream being open is what keeps the session
    launch {
        while (true) {
            delay(MAX_IDLE_SECONDS * 500)
            send(StreamSessionUpdatesResponse.getDefaultInstance().with {
                msg(StreamSessionUpdatesResponse.PING_FIELD_NUMBER, ServerPing.getDefaultInstance().with {
                    bytes(ServerPing.PING_ID_FIELD_NUMBER, com.google.protobuf.ByteString.copyFromUtf8(state.newId()))
                })
            })
        }
    }
    setOnline(state, account, true)
    try {
        kotlinx.coroutines.awaitCancellation()
    } finally {
        setOnline(state, account, false)
    }
}

private fun setOnline(state: BackendState, account: Account, online: Boolean) = synchronized(state) {
    val was = account.online
    account.sessions += if (online) 1 else -1
    if (was == account.online) return@synchronized
    account.presenceVersion++
    if (online) account.onlineSince = state.now() else account.lastSeen = state.now()
    state.notify(state.friendsOf(account.id), StreamSessionUpdatesResponse.FRIEND_ONLINE_PRESENCE_CHANGED_FIELD_NUMBER,
        FriendOnlinePresenceChanged.getDefaultInstance().with { msg(FriendOnlinePresenceChanged.PRESENCE_STATUS_FIELD_NUMBER, state.presence(account)) })
}

/** Tells the account and its friends that its profile changed. */
private fun BackendState.profileChanged(account: Account) = notify(friendsOf(account.id) + account.id,
    StreamSessionUpdatesResponse.USER_PROFILE_CHANGED_FIELD_NUMBER,
    UserProfileChanged.getDefaultInstance().with { msg(UserProfileChanged.PROFILE_FIELD_NUMBER, profile(account)) })

private fun profileService(state: BackendState) = service(AppUserProfileServiceGrpc.getGetUserProfilesMethod()) {
    unary(AppUserProfileServiceGrpc.getGetUserProfilesMethod()) { request ->
        state.caller()
        val ids = request.read().ids(GetUserProfilesRequest.ACCOUNT_IDS_FIELD_NUMBER)
        val (found, missing) = ids.partition { state.accounts[it]?.deleted == false }
        GetUserProfilesResponse.getDefaultInstance().with {
            msgs(GetUserProfilesResponse.USER_PROFILES_FIELD_NUMBER, found.map { state.profile(state.accounts.getValue(it)) })
            msgs(GetUserProfilesResponse.NOT_FOUND_ACCOUNT_IDS_FIELD_NUMBER, missing.map { state.accountId(it) })
        }
    }
    unary(AppUserProfileServiceGrpc.getUpdateUserProfileMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val username = r.msg(UpdateUserProfileRequest.USERNAME_FIELD_NUMBER)?.str(1)
        val displayName = r.msg(UpdateUserProfileRequest.DISPLAY_NAME_FIELD_NUMBER)?.str(1)
        synchronized(state) {
            val failed = listOfNotNull(
                ModeratedField.MODERATED_FIELD_USERNAME.takeIf { username != null && !username.matches(Regex("[A-Za-z0-9._]{1,30}")) },
                ModeratedField.MODERATED_FIELD_DISPLAY_NAME.takeIf { displayName != null && displayName.isBlank() },
            )
            val result = when {
                failed.isNotEmpty() -> UpdateUserProfileResponse.Result.RESULT_FAILED_MODERATION
                username != null && state.accounts.values.any { it !== account && !it.deleted && it.username.equals(username, ignoreCase = true) } ->
                    UpdateUserProfileResponse.Result.RESULT_USERNAME_EXISTS
                else -> UpdateUserProfileResponse.Result.RESULT_OK.also {
                    username?.let { account.username = it }
                    displayName?.let { account.displayName = it.trim() }
                    state.profileChanged(account)
                }
            }
            UpdateUserProfileResponse.getDefaultInstance().with {
                int(UpdateUserProfileResponse.RESULT_FIELD_NUMBER, result.number)
                enums(UpdateUserProfileResponse.FAILED_MODERATION_FIELDS_FIELD_NUMBER, failed.map { it.number })
            }
        }
    }
    unary(AppUserProfileServiceGrpc.getGetRecentlyLaunchedGamesMethod()) { request ->
        state.caller()
        // No game is launched through this backend, so each account has an empty list.
        GetRecentlyLaunchedGamesResponse.getDefaultInstance().with {
            msgs(GetRecentlyLaunchedGamesResponse.LAUNCHED_GAME_PROFILES_FIELD_NUMBER,
                request.read().ids(GetRecentlyLaunchedGamesRequest.ACCOUNT_IDS_FIELD_NUMBER).filter { state.accounts.containsKey(it) }.map {
                    LaunchedGameProfile.getDefaultInstance().with { msg(LaunchedGameProfile.ACCOUNT_ID_FIELD_NUMBER, state.accountId(it)) }
                })
        }
    }
}

private fun BackendState.avatar(account: Account): Avatar? = account.currentAvatar?.let { id ->
    Avatar.getDefaultInstance().with {
        msg(Avatar.AVATAR_ID_FIELD_NUMBER, AvatarId.getDefaultInstance().id(id))
        msg(Avatar.ACCOUNT_ID_FIELD_NUMBER, accountId(account.id))
        bytes(Avatar.APPEARANCE_FIELD_NUMBER, account.avatars[id])
    }
}

private fun BackendState.avatarChanged(account: Account) = avatar(account)?.let { avatar ->
    notify(friendsOf(account.id) + account.id, StreamSessionUpdatesResponse.AVATAR_CHANGED_FIELD_NUMBER,
        AvatarChanged.getDefaultInstance().with { msg(AvatarChanged.AVATAR_FIELD_NUMBER, avatar) })
}

private fun avatarService(state: BackendState) = service(AppAvatarServiceGrpc.getCreateAvatarMethod()) {
    unary(AppAvatarServiceGrpc.getGetAvatarsByAccountIdMethod()) { request ->
        state.caller()
        val ids = request.read().ids(GetAvatarsByAccountIdRequest.ACCOUNT_IDS_FIELD_NUMBER)
        val avatars = ids.associateWith { id -> state.accounts[id]?.let { state.avatar(it) } }
        GetAvatarsByAccountIdResponse.getDefaultInstance().with {
            msgs(GetAvatarsByAccountIdResponse.AVATARS_FIELD_NUMBER, avatars.values.filterNotNull())
            msgs(GetAvatarsByAccountIdResponse.NOT_FOUND_ACCOUNT_IDS_FIELD_NUMBER, avatars.filterValues { it == null }.keys.map { state.accountId(it) })
        }
    }
    unary(AppAvatarServiceGrpc.getCreateAvatarMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            if (account.avatars.size >= MAX_AVATARS) {
                return@unary CreateAvatarResponse.getDefaultInstance().with {
                    int(CreateAvatarResponse.RESULT_FIELD_NUMBER, CreateAvatarResponse.Result.RESULT_TOO_MANY_AVATARS.number)
                }
            }
            val id = state.newId()
            account.avatars[id] = r.bytes(CreateAvatarRequest.APPEARANCE_FIELD_NUMBER) ?: AvatarAppearance.getDefaultInstance().toByteString()
            if (r.has(CreateAvatarRequest.IS_CURRENT_FIELD_NUMBER) || account.currentAvatar == null) {
                account.currentAvatar = id
                state.avatarChanged(account)
            }
            CreateAvatarResponse.getDefaultInstance().with { msg(CreateAvatarResponse.AVATAR_ID_FIELD_NUMBER, AvatarId.getDefaultInstance().id(id)) }
        }
    }
    unary(AppAvatarServiceGrpc.getUpdateAvatarMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val id = r.id(UpdateAvatarRequest.AVATAR_ID_FIELD_NUMBER)
        synchronized(state) {
            val result = if (id !in account.avatars) UpdateAvatarResponse.Result.RESULT_NOT_FOUND else {
                r.bytes(UpdateAvatarRequest.APPEARANCE_FIELD_NUMBER)?.let { account.avatars[id] = it }
                if (r.has(UpdateAvatarRequest.IS_CURRENT_FIELD_NUMBER)) account.currentAvatar = id
                if (account.currentAvatar == id) state.avatarChanged(account)
                UpdateAvatarResponse.Result.RESULT_OK
            }
            UpdateAvatarResponse.getDefaultInstance().with { int(UpdateAvatarResponse.RESULT_FIELD_NUMBER, result.number) }
        }
    }
    unary(AppAvatarServiceGrpc.getListUserAvatarsMethod()) { _ ->
        val account = state.caller()
        ListUserAvatarsResponse.getDefaultInstance().with {
            msgs(ListUserAvatarsResponse.USER_AVATARS_FIELD_NUMBER, account.avatars.map { (id, appearance) ->
                UserAvatar.newBuilder()
                    .setId(AvatarId.getDefaultInstance().id(id))
                    .setAppearance(AvatarAppearance.getDefaultInstance().parserForType.parseFrom(appearance))
                    .setIsCurrent(account.currentAvatar == id)
                    .build()
            })
        }
    }
    unary(AppAvatarServiceGrpc.getUploadAvatarImageMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val id = r.id(UploadAvatarImageRequest.AVATAR_ID_FIELD_NUMBER)
        val content = r.bytes(UploadAvatarImageRequest.CONTENT_FIELD_NUMBER)
        synchronized(state) {
            val result = when {
                id !in account.avatars -> UploadAvatarImageResponse.Result.RESULT_AVATAR_NOT_FOUND
                content == null || content.isEmpty -> UploadAvatarImageResponse.Result.RESULT_UPLOAD_FAILED
                else -> UploadAvatarImageResponse.Result.RESULT_OK
            }
            if (result != UploadAvatarImageResponse.Result.RESULT_OK) {
                return@unary UploadAvatarImageResponse.getDefaultInstance().with { int(UploadAvatarImageResponse.RESULT_FIELD_NUMBER, result.number) }
            }
            // Nothing serves files here: the image travels in its URL.
            val mime = if (r.int(UploadAvatarImageRequest.MIME_TYPE_FIELD_NUMBER) == UploadAvatarImageRequest.MimeType.MIME_TYPE_JPG.number) "image/jpeg" else "image/png"
            val url = "data:$mime;base64," + Base64.getEncoder().encodeToString(content!!.toByteArray())
            account.avatarImages[id] = url
            if (account.currentAvatar == id) state.profileChanged(account)
            UploadAvatarImageResponse.getDefaultInstance().with {
                msg(UploadAvatarImageResponse.AVATAR_IMAGE_FIELD_NUMBER, AvatarImage.getDefaultInstance().with {
                    msg(AvatarImage.AVATAR_ID_FIELD_NUMBER, AvatarId.getDefaultInstance().id(id))
                    str(AvatarImage.URL_FIELD_NUMBER, url)
                })
            }
        }
    }
    // The editor's catalogue is the one a test seeds in the state (empty by default).
    unary(AppAvatarServiceGrpc.getGetAvatarEditorCategoriesMethod()) { _ ->
        state.caller()
        GetAvatarEditorCategoriesResponse.getDefaultInstance().with {
            msg(GetAvatarEditorCategoriesResponse.CATEGORIES_FIELD_NUMBER, state.editorCategories)
        }
    }
    unary(AppAvatarServiceGrpc.getGetAvatarShufflerPresetsMethod()) { _ ->
        GetAvatarShufflerPresetsResponse.getDefaultInstance().with {
            msgs(GetAvatarShufflerPresetsResponse.COMMON_GROUPING_FIELD_NUMBER, state.accounts.values.flatMap { it.avatars.values }
                .distinct().map { AvatarAppearance.getDefaultInstance().parserForType.parseFrom(it) })
        }
    }
}

private fun safetyService(state: BackendState) = service(AppSafetyServiceGrpc.getReportAccountMethod()) {
    unary(AppSafetyServiceGrpc.getReportAccountMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            state.reports += Triple(account.id, r.id(ReportAccountRequest.REPORTED_ACCOUNT_ID_FIELD_NUMBER), r.int(ReportAccountRequest.REPORT_REASON_FIELD_NUMBER))
        }
        ReportAccountResponse.getDefaultInstance()
    }
    unary(AppSafetyServiceGrpc.getAcknowledgeAccountTosWarningMethod()) { _ ->
        state.caller().tosWarningAcknowledged = true
        AcknowledgeAccountTosWarningResponse.getDefaultInstance()
    }
}

private fun blockService(state: BackendState) = service(AppBlockServiceGrpc.getBlockAccountMethod()) {
    unary(AppBlockServiceGrpc.getBlockAccountMethod()) { request ->
        val account = state.caller()
        val blocked = request.read().id(BlockAccountRequest.BLOCKED_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            account.blocked.putIfAbsent(blocked, state.now())
            // A block ends the friendship and any request between the two.
            if (state.friendships.remove(account.id to blocked) != null) {
                state.friendships.remove(blocked to account.id)
                state.notify(listOf(blocked), StreamSessionUpdatesResponse.FRIEND_REMOVED_FIELD_NUMBER,
                    FriendRemoved.getDefaultInstance().with { msg(FriendRemoved.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id)) })
                state.notify(listOf(account.id), StreamSessionUpdatesResponse.FRIEND_REMOVED_FIELD_NUMBER,
                    FriendRemoved.getDefaultInstance().with { msg(FriendRemoved.ACCOUNT_ID_FIELD_NUMBER, state.accountId(blocked)) })
            }
            state.friendRequests.remove(account.id to blocked); state.friendRequests.remove(blocked to account.id)
        }
        BlockAccountResponse.getDefaultInstance()
    }
    unary(AppBlockServiceGrpc.getUnblockAccountMethod()) { request ->
        val account = state.caller()
        synchronized(state) { account.blocked.remove(request.read().id(UnblockAccountRequest.BLOCKED_ACCOUNT_ID_FIELD_NUMBER)) }
        UnblockAccountResponse.getDefaultInstance()
    }
    serverStream(AppBlockServiceGrpc.getListBlockedAccountsMethod()) { _ ->
        flow {
            val account = state.caller()
            val relations = synchronized(state) { account.blocked.toList() }
            emit(ListBlockedAccountsResponse.getDefaultInstance().with {
                msgs(ListBlockedAccountsResponse.BLOCKED_RELATIONS_FIELD_NUMBER, relations.map { (blocked, at) ->
                    BlockRelation.newBuilder()
                        .setBlockingAccountId(state.accountId(account.id))
                        .setBlockedAccountId(state.accountId(blocked))
                        .setBlockedAt(timestamp(at))
                        .build()
                })
            })
        }
    }
    unary(AppBlockServiceGrpc.getUnblurAccountMethod()) { request ->
        val account = state.caller()
        synchronized(state) { account.unblurred += request.read().id(UnblurAccountRequest.UNBLURRED_ACCOUNT_ID_FIELD_NUMBER) }
        UnblurAccountResponse.getDefaultInstance()
    }
    unary(AppBlockServiceGrpc.getListUnblurredAccountsMethod()) { request ->
        val account = state.caller()
        val (unblurred, blurred) = request.read().ids(ListUnblurredAccountsRequest.ACCOUNT_IDS_FIELD_NUMBER)
            .partition { it in account.unblurred || state.areFriends(account.id, it) }
        ListUnblurredAccountsResponse.getDefaultInstance().with {
            msgs(ListUnblurredAccountsResponse.UNBLURRED_ACCOUNT_IDS_FIELD_NUMBER, unblurred.map { state.accountId(it) })
            msgs(ListUnblurredAccountsResponse.BLURRED_ACCOUNT_IDS_FIELD_NUMBER, blurred.map { state.accountId(it) })
        }
    }
}
