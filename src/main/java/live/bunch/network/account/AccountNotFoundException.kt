/*
 * Exception with a fixed message, optionally carrying auth details, null by default.
 */
package live.bunch.network.account

import live.bunch.model.TiktokAuthDetails

class AccountNotFoundException(
    val tiktokAuthDetails: TiktokAuthDetails? = null
) : Exception("Account not found")
