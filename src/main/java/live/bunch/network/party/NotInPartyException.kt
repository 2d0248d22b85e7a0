/*
 * Exception type with the fixed message "Not in party" and no fields.
 */
package live.bunch.network.party

class NotInPartyException : Exception("Not in party")
