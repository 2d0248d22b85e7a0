/*
 * Wraps a pin code verification id string; instances compare by value.
 */
package live.bunch.model

data class PinCodeVerificationId(val rawValue: String)
