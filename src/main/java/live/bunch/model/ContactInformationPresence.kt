/*
 * Records whether the account has a phone number and an email, compared by value through
 * hand-written equals, hashCode and toString as a data class would.
 */
package live.bunch.model

class ContactInformationPresence(
    val accountHasPhoneNumber: Boolean,
    val accountHasEmail: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactInformationPresence) return false

        if (accountHasPhoneNumber != other.accountHasPhoneNumber) return false
        if (accountHasEmail != other.accountHasEmail) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag maps to 1 or 0, so the four combinations hash to 0, 1, 31 and 32.
        var result = if (accountHasPhoneNumber) 1 else 0
        result = 31 * result + if (accountHasEmail) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ContactInformationPresence(accountHasPhoneNumber=$accountHasPhoneNumber, accountHasEmail=$accountHasEmail)"
    }
}
