/*
 * Holds one setting, a pin-code timeout in seconds, as an immutable value.
 */
package live.bunch.network

data class FirebaseConfig(
    val timeoutPinCodeInSeconds: Long,
)
