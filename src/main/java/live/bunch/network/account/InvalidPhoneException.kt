/*
 * Exception with the fixed message Invalid Phone Number and no data.
 */
package live.bunch.network.account

class InvalidPhoneException : Exception("Invalid Phone Number")
