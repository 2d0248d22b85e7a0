/*
 * Models the kinds of push notification as one closed family of immutable value types. Every
 * variant carries a PushNotificationId and adds the account, club, party, group or space-instance
 * identifiers its event refers to. Because the hierarchy is sealed, a when over a PushNotification
 * can be exhaustive, and adding a variant makes such expressions fail to compile until they handle
 * it. Some fields are private, so outside code can branch on the variant but cannot read those
 * values, though they still take part in equality and toString.
 */
package live.bunch.model

import live.bunch.model.chat.GroupId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.model.space.SpaceInstanceId

/**
 * The id is open and each variant overrides it with its own constructor parameter, so reading id
 * through the base type yields the variant's value.
 */
sealed class PushNotification(
    open val id: PushNotificationId
) {

    /**
     * activeAccountIds is compared as a list, so the same accounts in another order make two
     * otherwise equal notifications unequal.
     */
    data class ActivityInClub(
        override val id: PushNotificationId,
        val clubId: ClubId,
        private val activeAccountIds: List<AccountId>
    ) : PushNotification(id)

    data class ChatMessageReceived(
        override val id: PushNotificationId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class ClubChatMessageReceived(
        override val id: PushNotificationId,
        private val senderId: AccountId,
        val groupId: GroupId,
        val clubId: ClubId,
    ) : PushNotification(id)

    data class ClubRoleChanged(
        override val id: PushNotificationId,
        val clubId: ClubId,
        private val accountId: AccountId,
        private val clubRole: ClubRole
    ) : PushNotification(id)

    /**
     * partyId may be null here, while every party-related variant below requires a non-null
     * PartyId.
     */
    data class FriendCameOnline(
        override val id: PushNotificationId,
        val accountId: AccountId,
        private val partyId: PartyId?
    ) : PushNotification(id)

    data class FriendJoinedSpaceInstance(
        override val id: PushNotificationId,
        private val accountId: AccountId,
    ) : PushNotification(id)

    data class FriendRequestAccepted(
        override val id: PushNotificationId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class FriendRequestReceived(
        override val id: PushNotificationId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class GroupChatMessageReceived(
        override val id: PushNotificationId,
        private val senderId: AccountId,
        val groupId: GroupId
    ) : PushNotification(id)

    data class InvitedToClub(
        override val id: PushNotificationId,
        val clubId: ClubId,
        val inviterAccountId: AccountId
    ) : PushNotification(id)

    data class InvitedToParty(
        override val id: PushNotificationId,
        val partyId: PartyId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class InvitedToSpaceInstance(
        override val id: PushNotificationId,
        val spaceInstanceId: SpaceInstanceId,
        val accountId: AccountId,
    ) : PushNotification(id)

    data class JoinedSpaceInstanceWithFriends(
        override val id: PushNotificationId,
        private val accountIds: List<AccountId>,
        private val hasMoreFriends: Boolean
    ) : PushNotification(id)

    /**
     * With only an id, two of these compare equal exactly when their ids are equal; the same holds
     * for UploadedProspectMatched.
     */
    data class NewProspectMatched(
        override val id: PushNotificationId,
    ) : PushNotification(id)

    data class PartyJoined(
        override val id: PushNotificationId,
        val partyId: PartyId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class PartyKnockAccepted(
        override val id: PushNotificationId,
        val partyId: PartyId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class PartyKnocked(
        override val id: PushNotificationId,
        val partyId: PartyId,
        val accountId: AccountId
    ) : PushNotification(id)

    data class PartyLocked(
        override val id: PushNotificationId,
        val partyId: PartyId,
        val accountId: AccountId
    ) : PushNotification(id)

    /**
     * Both fields are private, so only the generated equality, hashing and toString see them.
     */
    data class RemovedFromSpaceInstance(
        override val id: PushNotificationId,
        private val spaceInstanceId: SpaceInstanceId,
        private val accountId: AccountId
    ) : PushNotification(id)

    data class UploadedProspectMatched(
        override val id: PushNotificationId,
    ) : PushNotification(id)
}
