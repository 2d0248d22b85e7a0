/*
 * Routes every BlockApi call through an ApiMiddleware before it reaches the wrapped
 * implementation. Each method builds a Meta from the call name and its arguments, keyed by
 * parameter name. It then passes the Meta to the middleware with a lambda. The lambda reads the
 * arguments back from the Meta it is given, so a middleware that hands on a changed Meta changes
 * what the wrapped API receives. Suspending calls go through onPerformSuspendingApiCall, and the
 * Flow call goes through onPerformApiCall.
 */
package live.bunch.network.block

import kotlinx.coroutines.flow.Flow
import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.network.ApiResult

internal class BlockApiWithMiddleware(
    private val original: BlockApi,
    private val middleware: ApiMiddleware
) : BlockApi {

    override suspend fun blockAccount(account: AccountId): ApiResult<Unit> {
        // The map key must match the key read back in the lambda; a missing key yields null, and
        // the cast to AccountId then throws.
        val meta = ApiMiddleware.Meta("blockAccount", mapOf("account" to account), emptySet())
        return middleware.onPerformSuspendingApiCall(meta) {
            original.blockAccount(it.functionParameters["account"] as AccountId)
        }
    }

    override suspend fun unblockAccount(account: AccountId): ApiResult<Unit> {
        val meta = ApiMiddleware.Meta("unblockAccount", mapOf("account" to account), emptySet())
        return middleware.onPerformSuspendingApiCall(meta) {
            original.unblockAccount(it.functionParameters["account"] as AccountId)
        }
    }

    override fun listBlockedAccounts(): Flow<ListBlockedAccountsResponse> {
        // The call takes no arguments, so the parameter map is empty.
        val meta = ApiMiddleware.Meta("listBlockedAccounts", emptyMap(), emptySet())
        return middleware.onPerformApiCall(meta) {
            original.listBlockedAccounts()
        }
    }

    override suspend fun unblurAccount(account: AccountId): ApiResult<Unit> {
        val meta = ApiMiddleware.Meta("unblurAccount", mapOf("account" to account), emptySet())
        return middleware.onPerformSuspendingApiCall(meta) {
            original.unblurAccount(it.functionParameters["account"] as AccountId)
        }
    }

    override suspend fun listUnblurredAccounts(accountIds: List<AccountId>): ApiResult<ListUnblurredAccountsResponse> {
        val meta = ApiMiddleware.Meta("listUnblurredAccounts", mapOf("accountIds" to accountIds), emptySet())
        return middleware.onPerformSuspendingApiCall(meta) {
            // The cast checks only that the value is a List, not the type of its elements.
            @Suppress("UNCHECKED_CAST")
            original.listUnblurredAccounts(it.functionParameters["accountIds"] as List<AccountId>)
        }
    }
}

/**
 * Wraps this API so that each call passes through the given middleware.
 */
fun BlockApi.withMiddleware(middleware: ApiMiddleware): BlockApi =
    BlockApiWithMiddleware(this, middleware)
