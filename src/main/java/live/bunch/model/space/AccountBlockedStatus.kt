/*
 * Pairs an account ID with a blocked flag as an immutable value whose equality, hash and string
 * form all derive from both fields.
 */
package live.bunch.model.space

import live.bunch.model.AccountId

public class AccountBlockedStatus(
    public val accountId: AccountId,
    public val isBlocked: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AccountBlockedStatus) {
            return false
        }

        if (accountId != other.accountId) {
            return false
        }

        if (isBlocked != other.isBlocked) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()

        // Booleans contribute 1 or 0, so two statuses for the same account differ in hash by
        // exactly one.
        result = 31 * result + if (isBlocked) 1 else 0

        return result
    }

    override fun toString(): String {
        return "AccountBlockedStatus(accountId=$accountId, " +
            "isBlocked=$isBlocked)"
    }
}
