/*
 * Exception with the fixed message PhoneNumberTaken and no other data.
 */
package live.bunch.network.account

class PhoneNumberTakenException : Exception("PhoneNumberTaken")
