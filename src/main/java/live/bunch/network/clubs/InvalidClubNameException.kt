/*
 * Signals that a club name was rejected, carrying a fixed message.
 */
package live.bunch.network.clubs

class InvalidClubNameException : Exception("Invalid club name")
