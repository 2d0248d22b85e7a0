/*
 * Wraps a party identifier string, and data-class equality compares that string.
 */
package live.bunch.model

data class PartyId(val rawValue: String) {
    companion object
}
