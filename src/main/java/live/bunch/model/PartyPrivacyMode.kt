/*
 * Wraps whether a party is locked, and the empty companion allows extension members.
 */
package live.bunch.model

data class PartyPrivacyMode(val isLocked: Boolean) {
    companion object
}
