/*
 * Pairs a matched name with a Contact.Id; equality and hashing use both fields, so two matches
 * with the same id but different names stay distinct.
 */
package live.bunch.model

class ContactMatched(
    val name: String,
    val contactId: Contact.Id
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactMatched) return false

        if (name != other.name) return false
        if (contactId != other.contactId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + contactId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactMatched(name=$name, contactId=$contactId)"
    }
}
