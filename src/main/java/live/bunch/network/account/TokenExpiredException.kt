/*
 * Exception with the fixed message Token expired and no data.
 */
package live.bunch.network.account

class TokenExpiredException : Exception("Token expired")
