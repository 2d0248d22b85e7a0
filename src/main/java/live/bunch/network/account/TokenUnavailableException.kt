/*
 * Exception with the fixed message The token is unavailable, no data.
 */
package live.bunch.network.account

class TokenUnavailableException : Exception("The token is unavailable")
