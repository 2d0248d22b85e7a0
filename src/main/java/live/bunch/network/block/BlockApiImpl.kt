/*
 * Implements BlockApi over a gRPC coroutine stub taken from a ClientHolder, calling
 * client.authenticated() for each request. Each single-shot call builds its proto request outside
 * wrapRequest, then checks the response result inside it. RESULT_OK becomes a value, and an
 * unrecognized or null result throws UnrecognizedException. The blocked-account listing instead
 * maps a server stream to model objects and applies wrapErrors to the Flow.
 */
package live.bunch.network.block

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.app.block.v1.AppBlockServiceGrpcKt.AppBlockServiceCoroutineStub
import live.bunch.app.block.v1.BlockAccountRequest
import live.bunch.app.block.v1.BlockAccountResponse
import live.bunch.app.block.v1.ListBlockedAccountsRequest
import live.bunch.app.block.v1.ListUnblurredAccountsRequest
import live.bunch.app.block.v1.UnblockAccountRequest
import live.bunch.app.block.v1.UnblockAccountResponse
import live.bunch.app.block.v1.UnblurAccountRequest
import live.bunch.app.block.v1.UnblurAccountResponse
import live.bunch.model.AccountId
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest

/**
 * Holds no state of its own beyond the client holder, so every method is independent and may be
 * called in any order.
 */
class BlockApiImpl(
    private val client: ClientHolder<AppBlockServiceCoroutineStub>
) : BlockApi {
    override suspend fun blockAccount(account: AccountId): ApiResult<Unit> {
        val request = BlockAccountRequest.newBuilder()
            .setBlockedAccountId(account.toProto())
            .build()
        // Both the RPC and the result check run inside wrapRequest, so a thrown
        // UnrecognizedException stays within the block that wrapRequest wraps.
        return wrapRequest {
            val response = client.authenticated().blockAccount(request)
            when (response.result) {
                BlockAccountResponse.Result.RESULT_OK -> Unit
                // A result value this client build does not know about is never treated as
                // success.
                BlockAccountResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun unblockAccount(account: AccountId): ApiResult<Unit> {
        val request = UnblockAccountRequest.newBuilder()
            .setBlockedAccountId(account.toProto())
            .build()
        return wrapRequest {
            val response = client.authenticated().unblockAccount(request)
            when (response.result) {
                UnblockAccountResponse.Result.RESULT_OK -> Unit
                UnblockAccountResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override fun listBlockedAccounts(): Flow<ListBlockedAccountsResponse> {
        val request = ListBlockedAccountsRequest.newBuilder()
            .build()
        // The authenticated stub is fetched when this method is called, not when the returned Flow
        // is collected.
        return client.authenticated()
            .listBlockedAccounts(request)
            .mapNotNull { it.toModel() }
            .wrapErrors()
    }

    override suspend fun unblurAccount(account: AccountId): ApiResult<Unit> {
        val request = UnblurAccountRequest.newBuilder()
            .setUnblurredAccountId(account.toProto())
            .build()
        return wrapRequest {
            val response = client.authenticated().unblurAccount(request)
            when (response.result) {
                UnblurAccountResponse.Result.RESULT_OK -> Unit
                UnblurAccountResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun listUnblurredAccounts(
        accountIds: List<AccountId>
    ): ApiResult<ListUnblurredAccountsResponse> {
        val request = ListUnblurredAccountsRequest.newBuilder()
            .addAllAccountIds(accountIds.map(AccountId::toProto))
            .build()
        return wrapRequest {
            val response = client.authenticated().listUnblurredAccounts(request)
            // The proto response shares its simple name with the model type in this package.
            when (response.result) {
                // On success the proto response is converted to the package's model type, which is
                // what the ApiResult carries.
                live.bunch.app.block.v1.ListUnblurredAccountsResponse.Result.RESULT_OK -> response.toModel()
                live.bunch.app.block.v1.ListUnblurredAccountsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }
}
