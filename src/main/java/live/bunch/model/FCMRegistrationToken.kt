/*
 * Wraps a registration token string; instances are equal when strings match.
 */
package live.bunch.model

data class FCMRegistrationToken(val rawValue: String)
