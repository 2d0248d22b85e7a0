/*
 * Wraps a phone verification code string; instances compare by value.
 */
package live.bunch.model

data class PhoneVerificationCode(val rawValue: String)
