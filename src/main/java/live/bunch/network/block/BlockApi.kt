/*
 * Declares the block, unblock and unblur operations for accounts. Every call except the
 * blocked-account listing is a one-shot suspend call returning an ApiResult; the listing instead
 * streams responses as a Flow.
 */
package live.bunch.network.block

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.network.ApiResult

interface BlockApi {
    suspend fun blockAccount(account: AccountId): ApiResult<Unit>
    suspend fun unblockAccount(account: AccountId): ApiResult<Unit>
    fun listBlockedAccounts(): Flow<ListBlockedAccountsResponse>
    suspend fun unblurAccount(account: AccountId): ApiResult<Unit>
    suspend fun listUnblurredAccounts(
        accountIds: List<AccountId>,
    ): ApiResult<ListUnblurredAccountsResponse>
}
