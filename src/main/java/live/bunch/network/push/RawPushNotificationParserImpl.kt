/*
 * Converts a raw notification's data map into a typed PushNotification. It returns null when a
 * field it needs is missing, has the wrong type, or the type code is unknown. It first reads every
 * field it may use, leaving the optional ones as nullable, and then chooses a variant by the
 * numeric "type" code. Each branch demands only the fields its variant needs.
 */
package live.bunch.network.push

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.PushNotification
import live.bunch.model.PushNotificationId
import live.bunch.model.RawPushNotification
import live.bunch.model.chat.GroupId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.model.space.SpaceInstanceId

class RawPushNotificationParserImpl : RawPushNotificationParser {
    override fun parse(raw: RawPushNotification): PushNotification? {
        val data = raw.data
        // A missing or non-string "type" becomes null through the safe cast and reaches the elvis
        // return. A non-numeric string such as "abc" throws NumberFormatException, which is caught
        // here; "12" becomes 12.
        val type = try {
            (data["type"] as? String)?.toInt()
        } catch (e: NumberFormatException) {
            return null
        } ?: return null
        // The id and account_id are required before any branch is chosen. Types 18, 30 and 31 do
        // not use accountId, but they still fail without it.
        val id = (data["id"] as? String)?.let(::PushNotificationId) ?: return null
        val accountId = (data["account_id"] as? String)?.let(::AccountId) ?: return null
        val partyId = (data["party_id"] as? String)?.let(::PartyId)
        val spaceInstanceId = (data["space_instance_id"] as? String)?.let(::SpaceInstanceId)
        // Entries that are not strings are dropped. A list that is present but empty stays an
        // empty list rather than null, so type 18 still accepts it.
        val accountIds = (data["account_ids"] as? List<*>)?.mapNotNull {
            when (it) {
                is String -> AccountId(it)
                else -> null
            }
        }
        // The value must be a real Boolean; a string "true" becomes null, and type 18 then
        // defaults it to false.
        val moreFriends = data["more_friends"] as? Boolean
        val groupId = (data["group_id"] as? String)?.let(::GroupId)
        val clubId = (data["club_id"] as? String)?.let(::ClubId)
        // The value is split on commas with no trimming, so "a, b" gives the ids "a" and " b".
        val activeAccountIds = (data["active_account_ids"] as? String)?.split(",")?.map {
            AccountId(it)
        }
        val newClubRole = (data["new_club_role"] as? String)?.let {
            // Only codes 0, 1 and 3 map to a role. Any other number, including 2, gives null,
            // which makes type 29 return null.
            when (it.toInt()) {
                0 -> ClubRole.NON_MEMBER
                1 -> ClubRole.MEMBER
                3 -> ClubRole.OWNER
                else -> null
            }
        }
        // Each `?: return null` inside a branch returns null from parse itself, not from the when.
        // For example, type 10 without party_id yields no notification.
        return when (type) {
            1 -> PushNotification.FriendRequestReceived(id, accountId)
            2 -> PushNotification.FriendRequestAccepted(id, accountId)
            22 -> PushNotification.ChatMessageReceived(id, accountId)
            10 -> PushNotification.PartyKnocked(id, partyId ?: return null, accountId)
            11 -> PushNotification.PartyKnockAccepted(id, partyId ?: return null, accountId)
            12 -> PushNotification.InvitedToParty(id, partyId ?: return null, accountId)
            13 -> PushNotification.PartyLocked(id, partyId ?: return null, accountId)
            14 -> PushNotification.PartyJoined(id, partyId ?: return null, accountId)
            15 -> PushNotification.InvitedToSpaceInstance(
                id,
                spaceInstanceId ?: return null,
                accountId
            )
            17 -> PushNotification.FriendJoinedSpaceInstance(id, accountId)
            18 -> PushNotification.JoinedSpaceInstanceWithFriends(
                id,
                accountIds ?: return null,
                moreFriends ?: false
            )
            19 -> PushNotification.RemovedFromSpaceInstance(
                id,
                spaceInstanceId ?: return null,
                accountId
            )
            // partyId stays optional here and is passed through as null when absent.
            20 -> PushNotification.FriendCameOnline(id, accountId, partyId)
            25 -> PushNotification.GroupChatMessageReceived(
                id,
                accountId,
                groupId ?: return null
            )
            26 -> PushNotification.InvitedToClub(
                id,
                clubId ?: return null,
                accountId
            )
            27 -> PushNotification.ActivityInClub(
                id,
                clubId ?: return null,
                activeAccountIds ?: return null
            )
            // This type needs both group_id and club_id, so a missing one drops the notification.
            28 -> PushNotification.ClubChatMessageReceived(
                id,
                accountId,
                groupId ?: return null,
                clubId ?: return null
            )
            29 -> PushNotification.ClubRoleChanged(
                id,
                clubId ?: return null,
                accountId,
                newClubRole ?: return null
            )
            30 -> PushNotification.UploadedProspectMatched(id)
            31 -> PushNotification.NewProspectMatched(id)
            else -> null
        }
    }
}
