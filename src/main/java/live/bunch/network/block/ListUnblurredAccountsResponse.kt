/*
 * Result of listUnblurredAccounts, splitting account ids into unblurred and blurred lists.
 */
package live.bunch.network.block

import live.bunch.model.AccountId

data class ListUnblurredAccountsResponse(
    val unblurredAccountIds: List<AccountId>,
    val blurredAccountIds: List<AccountId>,
)
