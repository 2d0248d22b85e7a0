/*
 * Callback given the account id of an account that was blocked.
 */
package live.bunch.repository

import live.bunch.model.AccountId

interface BlockedListListener {
    fun onAccountIdBlocked(accountId: AccountId)
}
