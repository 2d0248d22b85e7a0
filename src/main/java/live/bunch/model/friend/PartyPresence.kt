/*
 * Wraps a PartyId as a party presence whose equality, hash and string form depend only on that id.
 */
package live.bunch.model.friend

import live.bunch.model.PartyId

class PartyPresence(
    val partyId: PartyId,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyPresence) return false

        if (partyId != other.partyId) return false

        return true
    }

    override fun hashCode(): Int {
        return partyId.hashCode()
    }

    override fun toString(): String {
        return "PartyPresence(partyId=$partyId)"
    }

}
