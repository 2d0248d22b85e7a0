/*
 * Exception with the fixed message AccountHasPhoneNumber and no other data.
 */
package live.bunch.network.account

class AccountHasPhoneNumberException : Exception("AccountHasPhoneNumber")
