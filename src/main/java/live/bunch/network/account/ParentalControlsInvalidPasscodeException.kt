/*
 * Exception with the fixed message ParentalControlsInvalidPasscode and no data.
 */
package live.bunch.network.account

class ParentalControlsInvalidPasscodeException : Exception("ParentalControlsInvalidPasscode")
