/*
 * Converts account data in both directions. toProto builds request messages from model values, and
 * toModel reads response messages into model types. Nested messages are read through protobuf
 * getters, so an unset one comes back as its default instance unless a has-check is made first.
 * Enum values that either side does not know fall back to an unrecognized or unspecified case
 * instead of throwing.
 */
package live.bunch.network

import kotlin.time.Duration.Companion.milliseconds
import live.bunch.app.account.v1.AccountRestrictionDetails.StatusCase
import live.bunch.model.AccountType
import live.bunch.model.Contact
import live.bunch.model.ContactInformationPresence
import live.bunch.model.Device
import live.bunch.model.GetParentalControlsResponse
import live.bunch.model.ParentalControlsDetails
import live.bunch.model.ParentalControlsPasscode
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.TiktokAuthDetails
import live.bunch.model.chat.ChatToken
import live.bunch.model.safety.AccountRestrictionDetails

/**
 * Each third-party credential is wrapped in its own single-field message that carries just the
 * token or code string.
 */
fun ThirdPartyAuthToken.Firebase.toProto(): live.bunch.model.v1.FirebaseAuthToken =
    live.bunch.model.v1.FirebaseAuthToken.newBuilder().setToken(token).build()

fun ThirdPartyAuthToken.Snapchat.toProto(): live.bunch.model.v1.SnapchatAuthToken =
    live.bunch.model.v1.SnapchatAuthToken.newBuilder().setToken(token).build()

fun ThirdPartyAuthToken.TiktokCode.toProto(): live.bunch.model.v1.TiktokAuthCode =
    live.bunch.model.v1.TiktokAuthCode.newBuilder().setCode(code).build()

fun ThirdPartyAuthToken.TiktokToken.toProto(): live.bunch.model.v1.TiktokAuthToken =
    live.bunch.model.v1.TiktokAuthToken.newBuilder().setToken(token).build()

/**
 * Unwraps the nested token and display-name messages and keeps the token as a TiktokToken, the
 * same type the mapping above takes.
 */
fun live.bunch.app.account.v1.TiktokAuthDetails.toModel(): TiktokAuthDetails =
    TiktokAuthDetails(ThirdPartyAuthToken.TiktokToken(token.token), displayName.name)

/**
 * The device id goes inside its own DeviceId message, and the model's description is sent in the
 * name field.
 */
fun Device.toProto(): live.bunch.model.v1.Device =
    live.bunch.model.v1.Device.newBuilder()
        .setId(live.bunch.model.v1.DeviceId.newBuilder().setId(id.id).build())
        .setName(description)
        .build()

/**
 * This when has no else branch, so a new model AccountType case will not compile until it is
 * mapped here; UNRECOGNIZED goes out as UNSPECIFIED.
 */
fun AccountType.toProto(): live.bunch.model.v1.AccountType = when (this) {
    AccountType.REGISTERED -> live.bunch.model.v1.AccountType.ACCOUNT_TYPE_REGISTERED
    AccountType.GUEST -> live.bunch.model.v1.AccountType.ACCOUNT_TYPE_GUEST
    AccountType.UNRECOGNIZED -> live.bunch.model.v1.AccountType.ACCOUNT_TYPE_UNSPECIFIED
}

/**
 * UNSPECIFIED and any value this client does not know both read as UNRECOGNIZED, so a model
 * UNRECOGNIZED that is sent and read back stays UNRECOGNIZED.
 */
fun live.bunch.model.v1.AccountType.toModel(): AccountType = when (this) {
    live.bunch.model.v1.AccountType.ACCOUNT_TYPE_REGISTERED -> AccountType.REGISTERED
    live.bunch.model.v1.AccountType.ACCOUNT_TYPE_GUEST -> AccountType.GUEST
    else -> AccountType.UNRECOGNIZED
}

/** A restriction the server names in no known way is read as a termination. */
fun live.bunch.app.account.v1.AccountRestrictionDetails.toModel(): AccountRestrictionDetails =
    when (statusCase) {
        // The duration is rebuilt in milliseconds from seconds and nanos, and integer division
        // drops anything below a millisecond; 90 seconds and 500,000,000 nanos give 90,500 ms.
        StatusCase.TEMP_BANNED -> with(tempBanned) {
            AccountRestrictionDetails.AccountTempBanDetails(
                pendingReview = pendingReview,
                banDuration = (banDuration.seconds * 1000 + banDuration.nanos / 1_000_000).milliseconds,
                appliedAsOf = appliedAsOf.toModel(),
                isIndefinite = banDurationIndefinite,
            )
        }
        else -> AccountRestrictionDetails.AccountStatusTerminated
    }

fun live.bunch.model.v1.GetStreamAuthToken.toModel(): ChatToken = ChatToken(token)

/** The pin goes out as the hex text of the passcode's hash, the form the hash was read from. */
fun ParentalControlsPasscode.toProto(): live.bunch.model.v1.ParentalControlsPin =
    live.bunch.model.v1.ParentalControlsPin.newBuilder().setPin(hash.joinToString("") { "%02x".format(it) }).build()

/**
 * Only the names differ (Passcode against Pin). Each flag is copied unchanged, and the toModel
 * below is the exact inverse.
 */
fun ParentalControlsDetails.toProto(): live.bunch.app.account.v1.ParentalControlsDetails =
    live.bunch.app.account.v1.ParentalControlsDetails.newBuilder()
        .setArePublicSpacesDisabled(arePublicSpacesDisabled)
        .setIsSendingFriendRequestsPinLocked(isSendingFriendRequestsPasscodeLocked)
        .setIsAcceptingFriendRequestsPinLocked(isAcceptingFriendRequestsPasscodeLocked)
        .build()

fun live.bunch.app.account.v1.ParentalControlsDetails.toModel(): ParentalControlsDetails =
    ParentalControlsDetails(
        arePublicSpacesDisabled = arePublicSpacesDisabled,
        isSendingFriendRequestsPasscodeLocked = isSendingFriendRequestsPinLocked,
        isAcceptingFriendRequestsPasscodeLocked = isAcceptingFriendRequestsPinLocked,
    )

/** No details in the response means no parental controls were set. */
fun live.bunch.app.account.v1.GetParentalControlsResponse.toModel(): GetParentalControlsResponse =
    GetParentalControlsResponse(
        if (hasParentalControlsDetails()) parentalControlsDetails.toModel() else null
    )

/**
 * Carries only whether a phone number and an email exist, never their values.
 */
fun live.bunch.app.account.v1.GetContactInformationPresenceResponse.toModel(): ContactInformationPresence =
    ContactInformationPresence(
        accountHasPhoneNumber = accountHasPhoneNumber,
        accountHasEmail = accountHasEmail,
    )

/**
 * Phone numbers go through their own toProto, each email is wrapped in an Email message, and both
 * lists keep the model's order.
 */
fun Contact.toProto(): live.bunch.model.v1.Contact =
    live.bunch.model.v1.Contact.newBuilder()
        .setContactId(id.rawValue)
        .setName(displayName)
        .addAllPhoneNumbers(phoneNumbers.map { it.toProto() })
        .addAllEmailAddresses(emails.map { live.bunch.model.v1.Email.newBuilder().setEmail(it.rawValue).build() })
        .build()
