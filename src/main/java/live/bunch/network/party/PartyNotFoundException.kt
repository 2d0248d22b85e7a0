/*
 * Exception type with the fixed message "Party not found" and no fields.
 */
package live.bunch.network.party

class PartyNotFoundException : Exception("Party not found")
