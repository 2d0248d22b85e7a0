/*
 * Exception type with the fixed message "Invalid selected game" and no fields.
 */
package live.bunch.network.party

class InvalidSelectedGameException : Exception("Invalid selected game")
