/*
 * Summary of a relationship with one account: mutual friend count and optional last-partied time,
 * with hand-written equality, hash and toString over all three fields.
 */
package live.bunch.model.friend

import live.bunch.model.AccountId
import live.bunch.model.Timestamp

class RelationshipDetails(
    val accountId: AccountId,
    val mutualFriendCount: Int,
    val lastPartiedTime: Timestamp?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationshipDetails) return false

        if (accountId != other.accountId) return false
        // Plain Int comparison; no range is enforced here, so zero or negative counts are
        // accepted.
        if (mutualFriendCount != other.mutualFriendCount) return false
        if (lastPartiedTime != other.lastPartiedTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + mutualFriendCount
        // A null lastPartiedTime adds 0, so equal ids, equal counts and two null times hash alike.
        result = 31 * result + (lastPartiedTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RelationshipDetails(accountId=$accountId, mutualFriendCount=$mutualFriendCount, lastPartiedTime=$lastPartiedTime)"
    }

}
