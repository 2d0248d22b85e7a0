/*
 * Friend-request entry pairing an account with its request time, with hand-written equality, hash
 * and toString over both fields.
 */
package live.bunch.model.friend

import live.bunch.model.AccountId
import live.bunch.model.Timestamp

class FriendRequestItem(
    val accountId: AccountId,
    val requestTimestamp: Timestamp,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendRequestItem) return false

        // The same account with a different request time counts as a different item.
        if (accountId != other.accountId) return false
        if (requestTimestamp != other.requestTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + requestTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "FriendRequestItem(accountId=$accountId, requestTimestamp=$requestTimestamp)"
    }

}
