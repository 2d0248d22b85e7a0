/*
 * Wraps an access token string; instances are equal when strings match.
 */
package live.bunch.model

data class AccessToken(val rawValue: String)
