/*
 * Converts friends, presence, friend prospects, launched games, clubs and chat groups between
 * protobuf messages and model types. Readers build on the id converters and on each other: friend
 * details take their presence through the presence reader, and club carousel details take their
 * profile through the club profile reader. Enum readers map unknown wire values to a fixed
 * fallback, while enum writers are exhaustive whens with no else branch. Club profiles go both
 * ways, and a blank description written out comes back as null.
 */
package live.bunch.network

import live.bunch.model.ColorHex
import live.bunch.model.Contact
import live.bunch.model.ContactMatched
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.FriendRequestContext
import live.bunch.model.GameLaunched
import live.bunch.model.LaunchedGameProfile
import live.bunch.model.URL
import live.bunch.model.UserProfile
import live.bunch.model.UserPublicProfile
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupRole
import live.bunch.model.chat.GroupType
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubInvitation
import live.bunch.model.clubs.ClubInvitationTokenDetails
import live.bunch.model.clubs.ClubMembership
import live.bunch.model.clubs.ClubProfile
import live.bunch.model.clubs.ClubRole
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.FriendRequestItem
import live.bunch.model.friend.IntegratedGamePresence
import live.bunch.model.friend.PartyPresence
import live.bunch.model.friend.RelationshipDetails
import live.bunch.model.v1.AccountPresenceStatus.KindCase

// Friends, profiles, clubs and groups.

fun live.bunch.model.v1.UserProfile.toModel(): UserProfile = UserProfile(
    id = id.toModel(),
    username = username,
    displayName = displayName,
    profilePictureUrl = if (hasProfilePicture()) profilePicture.url else null,
    accountType = accountType.toModel(),
)

/**
 * Two model contexts share one wire value, so the server cannot tell an external invite from a
 * contact invitation.
 */
fun FriendRequestContext.toProto(): live.bunch.app.friend.v1.FriendCreatedVia = when (this) {
    FriendRequestContext.UNSPECIFIED -> live.bunch.app.friend.v1.FriendCreatedVia.FRIEND_CREATED_VIA_UNSPECIFIED
    // A contact invitation is an invite from outside the app.
    FriendRequestContext.EXTERNAL_INVITE, FriendRequestContext.CONTACT_INVITATION -> live.bunch.app.friend.v1.FriendCreatedVia.FRIEND_CREATED_VIA_EXTERNAL_INVITE
    // The suggestion contexts map one to one onto their wire values.
    FriendRequestContext.FRIEND_SUGGESTION_POST_PARTY ->
        live.bunch.app.friend.v1.FriendCreatedVia.FRIEND_CREATED_VIA_FRIEND_SUGGESTION_POST_PARTY
    FriendRequestContext.FRIEND_SUGGESTION_MUTUAL_FRIEND ->
        live.bunch.app.friend.v1.FriendCreatedVia.FRIEND_CREATED_VIA_FRIEND_SUGGESTION_MUTUAL_FRIEND
    FriendRequestContext.BROWSE -> live.bunch.app.friend.v1.FriendCreatedVia.FRIEND_CREATED_VIA_BROWSE
}

/**
 * Each pending request keeps its account id and request time.
 */
fun live.bunch.app.friend.v1.PendingFriendRequest.toModel(): FriendRequestItem =
    FriendRequestItem(accountId.toModel(), requestTimestamp.toModel())

/** An account the server reports neither online nor offline counts as offline, last seen never. */
fun live.bunch.model.v1.AccountPresenceStatus.toModel(): AccountPresenceStatus = AccountPresenceStatus(
    accountId = accountId.toModel(),
    version = version.toInt(),
    status = when (kindCase) {
        // Online presence fills party presence and integrated game presence only when their fields
        // are set; space instance presence is never filled from the message here.
        KindCase.ONLINE_PRESENCE -> with(onlinePresence) {
            AccountPresenceStatus.Status.Online(
                onlineSince = onlineSince.toModel(),
                partyPresence = if (hasPartyId()) PartyPresence(partyId.toModel()) else null,
                integratedGamePresence =
                    if (hasIntegratedGamePresence()) IntegratedGamePresence(integratedGamePresence.gameKey.toModel()) else null,
                spaceInstancePresence = null,
            )
        }
        // An offline account without a last-seen time keeps null, the same as an unknown presence
        // kind.
        KindCase.OFFLINE_PRESENCE ->
            AccountPresenceStatus.Status.Offline(if (offlinePresence.hasLastSeen()) offlinePresence.lastSeen.toModel() else null)
        else -> AccountPresenceStatus.Status.Offline(null)
    },
)

/**
 * Presence goes through the presence reader above, so an unknown presence kind shows as offline.
 */
fun live.bunch.app.friend.v1.FriendDetails.toModel(): FriendDetails = FriendDetails(
    friendAccountId = friendAccountId.toModel(),
    friendshipStartTimestamp = friendshipStartTimestamp.toModel(),
    presenceStatus = presenceStatus.toModel(),
)

/**
 * The mutual friend count is passed through, and the last partied time is optional.
 */
fun live.bunch.app.friend.v1.RelationshipDetails.toModel(): RelationshipDetails = RelationshipDetails(
    accountId = accountId.toModel(),
    mutualFriendCount = mutualFriendCount,
    lastPartiedTime = if (hasLastPartiedTime()) lastPartiedTime.toModel() else null,
)

/**
 * The prospect id string is wrapped as it is; the matched contact gives its name and contact id.
 */
fun live.bunch.model.v1.FriendProspect.toModel(): FriendProspect = FriendProspect(
    friendProspectId = FriendProspectId(id),
    userPublicProfile = UserPublicProfile(
        displayName = userPublicProfile.displayName,
        profilePictureUrl = if (userPublicProfile.hasProfilePicture()) URL(userPublicProfile.profilePicture.url) else null,
    ),
    matchedContact = ContactMatched(matchedContact.name, Contact.Id(matchedContact.contactId)),
)

/**
 * Each launched game keeps its key and last launch time, in the server's order.
 */
fun live.bunch.app.profile.v1.LaunchedGameProfile.toModel(): LaunchedGameProfile = LaunchedGameProfile(
    accountId = accountId.toModel(),
    gamesLaunched = gamesLaunchedList.map { GameLaunched(it.gameKey.toModel(), it.lastLaunchedAt.toModel()) },
)

/**
 * Owner and member map directly; unspecified or unrecognised roles read as non-member.
 */
fun live.bunch.model.v1.ClubRole.toModel(): ClubRole = when (this) {
    live.bunch.model.v1.ClubRole.CLUB_ROLE_OWNER -> ClubRole.OWNER
    live.bunch.model.v1.ClubRole.CLUB_ROLE_MEMBER -> ClubRole.MEMBER
    else -> ClubRole.NON_MEMBER
}

/**
 * The color is sent as its raw value, and the reader wraps the message's color back in ColorHex.
 */
fun ClubIcon.toProto(): live.bunch.model.v1.ClubIcon =
    live.bunch.model.v1.ClubIcon.newBuilder().setEmoji(emoji).setColor(color.rawValue).build()

/** A blank description is sent as none. */
fun ClubProfile.toProto(): live.bunch.model.v1.ClubProfile =
    live.bunch.model.v1.ClubProfile.newBuilder()
        .setName(live.bunch.model.v1.ClubName.newBuilder().setName(name).build())
        .apply {
            // For example, a description of three spaces is not sent, and the reader below returns
            // null for it.
            val description = this@toProto.description
            if (!description.isNullOrBlank()) {
                setDescription(live.bunch.model.v1.ClubDescription.newBuilder().setDescription(description).build())
            }
        }
        .setIcon(icon.toProto())
        .build()

/**
 * A missing description reads as null, and the icon's emoji and color are rebuilt into a ClubIcon.
 */
fun live.bunch.model.v1.ClubProfile.toModel(): ClubProfile = ClubProfile(
    name = name.name,
    description = if (hasDescription()) description.description else null,
    icon = ClubIcon(icon.emoji, ColorHex(icon.color)),
)

/**
 * Both member counts are passed through unchanged.
 */
fun live.bunch.app.club.v1.ClubCarouselDetails.toModel(): ClubCarouselDetails = ClubCarouselDetails(
    id = id.toModel(),
    profile = profile.toModel(),
    numClubSpaceMembers = numClubSpaceMembers,
    numTotalClubMembers = numTotalClubMembers,
)

fun live.bunch.model.v1.ClubMembership.toModel(): ClubMembership =
    ClubMembership(clubId.toModel(), member.toModel(), role.toModel())

fun live.bunch.app.club.v1.ClubInvitation.toModel(): ClubInvitation =
    ClubInvitation(clubId.toModel(), invitee.toModel(), inviter.toModel())

/**
 * The token goes through the club invitation token reader defined with the other ids.
 */
fun live.bunch.app.club.v1.ClubInvitationTokenDetails.toModel(): ClubInvitationTokenDetails =
    ClubInvitationTokenDetails(inviter.toModel(), clubId.toModel(), token.toModel(), tokenExpiry.toModel())

/**
 * This when is exhaustive, so a new model group type needs a wire value here.
 */
fun GroupType.toProto(): live.bunch.model.v1.GroupType = when (this) {
    GroupType.STANDARD -> live.bunch.model.v1.GroupType.GROUP_TYPE_STANDARD
    GroupType.CLUB -> live.bunch.model.v1.GroupType.GROUP_TYPE_CLUB
}

/** A group of no known type is read as a standard one. */
fun live.bunch.model.v1.GroupType.toModel(): GroupType =
    if (this == live.bunch.model.v1.GroupType.GROUP_TYPE_CLUB) GroupType.CLUB else GroupType.STANDARD

/** A member of no known role is read as a plain member. */
fun live.bunch.model.v1.GroupMember.toModel(): GroupMember = GroupMember(
    accountId = member.toModel(),
    role = when (role) {
        // Only admin and moderator have their own roles.
        live.bunch.model.v1.GroupRole.GROUP_ROLE_ADMIN -> GroupRole.ADMIN
        live.bunch.model.v1.GroupRole.GROUP_ROLE_MODERATOR -> GroupRole.MODERATOR
        else -> GroupRole.MEMBER
    },
)

/**
 * The club id is set only for groups that carry one, and members keep the server's order.
 */
fun live.bunch.model.v1.Group.toModel(): Group = Group(
    id = id.toModel(),
    type = type.toModel(),
    name = name.name,
    members = membersList.map { it.toModel() },
    memberCount = memberCount,
    clubId = if (hasClubId()) clubId.toModel() else null,
)
