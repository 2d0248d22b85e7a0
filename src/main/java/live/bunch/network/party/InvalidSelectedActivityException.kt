/*
 * Exception type with the fixed message "Invalid selected activity" and no fields.
 */
package live.bunch.network.party

class InvalidSelectedActivityException : Exception("Invalid selected activity")
