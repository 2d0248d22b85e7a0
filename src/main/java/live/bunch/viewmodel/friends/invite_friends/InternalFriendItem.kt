/*
 * Holds one friend's account, profile, presence and party data for the invite list, and orders a
 * list of such items for display. Equality and hashing use all five fields. The companion sort
 * returns a new ordered list. toFriendDetails turns an item into FriendDetails once its presence
 * is known.
 */
package live.bunch.viewmodel.friends.invite_friends

import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus
import live.bunch.model.Timestamp
import live.bunch.model.UserProfile
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails

class InternalFriendItem(
    val accountId: AccountId,
    val profile: UserProfile?,
    val presenceStatus: AccountPresenceStatus?,
    val partyDetails: PartyDetails?,
    private var friendSinceTimestamp: Timestamp
) {

    /**
     * Throws IllegalArgumentException when presenceStatus is null, so call it only on items whose
     * presence is loaded; profile and partyDetails are not carried over.
     */
    fun toFriendDetails() = FriendDetails(
        friendAccountId = this.accountId,
        friendshipStartTimestamp = this.friendSinceTimestamp,
        presenceStatus = this.presenceStatus
            ?: throw IllegalArgumentException()
    )

    /**
     * Checks the same five fields that hashCode combines, so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalFriendItem) return false

        if (accountId != other.accountId) return false
        if (profile != other.profile) return false
        if (presenceStatus != other.presenceStatus) return false
        if (partyDetails != other.partyDetails) return false
        if (friendSinceTimestamp != other.friendSinceTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (presenceStatus?.hashCode() ?: 0)
        result = 31 * result + (partyDetails?.hashCode() ?: 0)
        result = 31 * result + friendSinceTimestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "InternalFriendItem(accountId=$accountId, profile=$profile, presenceStatus=$presenceStatus, " +
            "partyDetails=$partyDetails, friendSinceTimestamp=$friendSinceTimestamp)"

    companion object {

        // Online first, then by party lock state, active parties first, then most recently seen first
        fun sort(list: List<InternalFriendItem>) = list.sortedWith(
            compareBy(
                { it.presenceStatus?.status !is AccountPresenceStatus.Status.Online },
                { it.partyDetails?.privacyMode?.isLocked },
                { it.partyDetails?.status != PartyStatus.ACTIVE },
                { (it.presenceStatus?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen?.unaryMinus() }
            )
        )
    }
}
