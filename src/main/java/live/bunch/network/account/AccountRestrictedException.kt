/*
 * Exception with a fixed message that always carries AccountRestrictionDetails.
 */
package live.bunch.network.account

import live.bunch.model.safety.AccountRestrictionDetails

class AccountRestrictedException(
    val accountRestrictionDetails: AccountRestrictionDetails
) : Exception("Account restricted")
