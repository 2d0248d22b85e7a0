/*
 * Exception with the fixed message Invalid Pin Code and no data.
 */
package live.bunch.network.account

class InvalidPinCodeException : Exception("Invalid Pin Code")
