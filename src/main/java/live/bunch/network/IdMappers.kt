/*
 * Converts the app's single-value id and token types to and from their protobuf messages, so
 * callers can work with model types while the gRPC stubs see generated messages. Each id or token
 * toProto goes through the message's builder and sets its one field from the model's wrapped
 * value. Each id or token toModel wraps that field back into the model type. Several types here go
 * one way only: session ids, share codes, push tokens, phone numbers and verification codes are
 * only written, while access and RTC tokens are only read. The timestamp reader turns protobuf
 * seconds and nanoseconds into one millisecond count.
 */
package live.bunch.network

import live.bunch.model.AccessToken
import live.bunch.model.AccountId
import live.bunch.model.FCMRegistrationToken
import live.bunch.model.FriendProspectId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.PartyId
import live.bunch.model.PhoneNumber
import live.bunch.model.PhoneVerificationCode
import live.bunch.model.RefreshToken
import live.bunch.model.RtcToken
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.AvatarId
import live.bunch.model.chat.GroupId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId

// The identifiers and tokens that the gRPC messages carry as one-string wrappers, both ways.

fun AccountId.toProto(): live.bunch.model.v1.AccountId =
    live.bunch.model.v1.AccountId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.AccountId.toModel(): AccountId = AccountId(id)

fun PartyId.toProto(): live.bunch.model.v1.PartyId =
    live.bunch.model.v1.PartyId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.PartyId.toModel(): PartyId = PartyId(id)

fun SpaceId.toProto(): live.bunch.model.v1.SpaceId =
    live.bunch.model.v1.SpaceId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.SpaceId.toModel(): SpaceId = SpaceId(id)

fun SpaceInstanceId.toProto(): live.bunch.model.v1.SpaceInstanceId =
    live.bunch.model.v1.SpaceInstanceId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.SpaceInstanceId.toModel(): SpaceInstanceId = SpaceInstanceId(id)

fun ClubId.toProto(): live.bunch.model.v1.ClubId =
    live.bunch.model.v1.ClubId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.ClubId.toModel(): ClubId = ClubId(id)

fun GroupId.toProto(): live.bunch.model.v1.GroupId =
    live.bunch.model.v1.GroupId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.GroupId.toModel(): GroupId = GroupId(id)

fun AvatarId.toProto(): live.bunch.model.v1.AvatarId =
    live.bunch.model.v1.AvatarId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.AvatarId.toModel(): AvatarId = AvatarId(id)

fun AssetId.toProto(): live.bunch.model.v1.AssetId =
    live.bunch.model.v1.AssetId.newBuilder().setId(rawValue).build()

fun live.bunch.model.v1.AssetId.toModel(): AssetId = AssetId(id)

/**
 * Game keys use a field named key rather than id on the wire, so this pair calls setKey and reads
 * key.
 */
fun GameKey.toProto(): live.bunch.model.v1.GameKey =
    live.bunch.model.v1.GameKey.newBuilder().setKey(rawValue).build()

fun live.bunch.model.v1.GameKey.toModel(): GameKey = GameKey(key)

/**
 * The session id message lives in the party service package rather than the shared model package,
 * and it has no reader here.
 */
fun GameSessionId.toProto(): live.bunch.app.party.v1.GameSessionId =
    live.bunch.app.party.v1.GameSessionId.newBuilder().setId(rawValue).build()

/**
 * This model type exposes its string as value, not rawValue.
 */
fun FriendProspectId.toProto(): live.bunch.model.v1.FriendProspectId =
    live.bunch.model.v1.FriendProspectId.newBuilder().setId(value).build()

fun live.bunch.model.v1.FriendProspectId.toModel(): FriendProspectId = FriendProspectId(id)

/**
 * The invitation token message belongs to the club service package, and its field is named token.
 */
fun ClubInvitationToken.toProto(): live.bunch.app.club.v1.ClubInvitationToken =
    live.bunch.app.club.v1.ClubInvitationToken.newBuilder().setToken(rawValue).build()

fun live.bunch.app.club.v1.ClubInvitationToken.toModel(): ClubInvitationToken = ClubInvitationToken(token)

fun ShareCode.toProto(): live.bunch.model.v1.ShareCode =
    live.bunch.model.v1.ShareCode.newBuilder().setCode(rawValue).build()

fun RefreshToken.toProto(): live.bunch.model.v1.RefreshToken =
    live.bunch.model.v1.RefreshToken.newBuilder().setToken(rawValue).build()

fun live.bunch.model.v1.RefreshToken.toModel(): RefreshToken = RefreshToken(token)

/**
 * Access and RTC tokens arrive from the server, so only readers are defined for them.
 */
fun live.bunch.model.v1.AccessToken.toModel(): AccessToken = AccessToken(token)

fun live.bunch.model.v1.RTCAuthToken.toModel(): RtcToken = RtcToken(token)

fun FCMRegistrationToken.toProto(): live.bunch.model.v1.FCMRegistrationToken =
    live.bunch.model.v1.FCMRegistrationToken.newBuilder().setToken(rawValue).build()

fun PhoneNumber.toProto(): live.bunch.model.v1.PhoneNumber =
    live.bunch.model.v1.PhoneNumber.newBuilder().setNumber(rawValue).build()

fun PhoneVerificationCode.toProto(): live.bunch.model.v1.PhoneVerificationCode =
    live.bunch.model.v1.PhoneVerificationCode.newBuilder().setCode(rawValue).build()

/**
 * Whole seconds become milliseconds, and nanoseconds are scaled down with integer division, which
 * drops any sub-millisecond part; for example, seconds 2 and nanos 345_678_901 give 2000 + 345 =
 * 2345.
 */
fun com.google.protobuf.Timestamp.toModel(): Timestamp = Timestamp(seconds * 1000 + nanos / 1_000_000)
