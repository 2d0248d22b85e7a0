/*
 * Exception with the fixed message ParentalControlsPasscodeNotFound and no data.
 */
package live.bunch.network.account

class ParentalControlsPasscodeNotFoundException : Exception("ParentalControlsPasscodeNotFound")
