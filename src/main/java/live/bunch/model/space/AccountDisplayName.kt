package live.bunch.model.space

import live.bunch.model.AccountId

/**
 * Represents an updated account display name.
 *
 * @property accountId The account ID.
 * @property displayName The updated account display name.
 */
public class AccountDisplayName(public val accountId: AccountId, public val displayName: String) {

  /**
   * Equality uses both fields, so a rename of the same account yields a distinct value; display
   * names compare case-sensitively.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is AccountDisplayName) {
      return false
    }

    if (accountId != other.accountId) {
      return false
    }

    if (displayName != other.displayName) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = accountId.hashCode()

    // Order matters: accountId first, then displayName, each step multiplied by 31.
    result = 31 * result + displayName.hashCode()

    return result
  }

  override fun toString(): String {
    return "AccountDisplayName(accountId=$accountId, displayName=$displayName)"
  }
}
