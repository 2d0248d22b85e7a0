/*
 * Exception with the fixed message ParentalControlsMaxAttemptsReached and no data.
 */
package live.bunch.network.account

class ParentalControlsMaxAttemptsReachedException : Exception("ParentalControlsMaxAttemptsReached")
