/*
 * Identity-change callback taking a nullable account id and a local-auth flag.
 */
package live.bunch.repository

import live.bunch.model.AccountId

interface IdentityListener {
    fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean)
}
