/*
 * Exception type with the fixed message "Knock not found" and no fields.
 */
package live.bunch.network.party

class KnockNotFoundException : Exception("Knock not found")
