/*
 * Exception with the fixed message AccountIdNotFound and no other data.
 */
package live.bunch.network.account

class AccountIdNotFoundException : Exception("AccountIdNotFound")
