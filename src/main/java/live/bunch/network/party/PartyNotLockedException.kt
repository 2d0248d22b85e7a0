/*
 * Exception type with the fixed message "Party Not Locked" and no fields.
 */
package live.bunch.network.party

class PartyNotLockedException : Exception("Party Not Locked")
