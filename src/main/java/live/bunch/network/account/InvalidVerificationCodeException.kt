/*
 * Exception with the fixed message InvalidVerificationCode and no data.
 */
package live.bunch.network.account

class InvalidVerificationCodeException : Exception("InvalidVerificationCode")
