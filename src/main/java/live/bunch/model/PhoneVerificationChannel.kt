/*
 * Lists the channels for phone verification: SMS or a call.
 */
package live.bunch.model

enum class PhoneVerificationChannel {
    SMS,
    CALL
}
