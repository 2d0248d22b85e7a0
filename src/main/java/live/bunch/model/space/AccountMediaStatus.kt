/*
 * Pairs an account ID with its media status as an immutable value; equality, hashing and printing
 * combine both fields in declaration order.
 */
package live.bunch.model.space

import live.bunch.model.AccountId

/**
 * Represents an account media status.
 *
 * @property accountId The account ID.
 * @property mediaStatus Information about the account's media status.
 */
public class AccountMediaStatus(
    public val accountId: AccountId,
    public val mediaStatus: MediaStatus
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AccountMediaStatus) {
            return false
        }

        if (accountId != other.accountId) {
            return false
        }

        // Relies on MediaStatus's own equals, so two instances compare equal when their media
        // fields match rather than only when they share one object.
        if (mediaStatus != other.mediaStatus) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()

        result = 31 * result + mediaStatus.hashCode()

        return result
    }

    override fun toString(): String {
        return "AccountMediaStatus(accountId=$accountId, " +
            "mediaStatus=$mediaStatus)"
    }
}
