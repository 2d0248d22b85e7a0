/*
 * Wraps a FriendApi so that every friend operation passes through an ApiMiddleware before reaching
 * the wrapped implementation. Each method packs its own name and its arguments, keyed by parameter
 * name, into a Meta and hands it to the middleware together with a lambda that makes the real
 * call. The lambda reads its arguments back out of the Meta it receives rather than from the
 * method's parameters, so the values that reach the wrapped API are those in whatever Meta the
 * middleware passes on. Suspending calls go through onPerformSuspendingApiCall, while the
 * Flow-returning listFriends uses onPerformApiCall.
 */
package live.bunch.network.friend

import kotlinx.coroutines.flow.Flow
import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.ApiMiddleware.Meta
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.FriendRequestContext
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.model.friend.RelationshipDetails
import live.bunch.network.ApiResult

/**
 * Holds no state beyond the wrapped FriendApi and the middleware, and implements FriendApi itself
 * so it can stand wherever the original is expected.
 */
internal class FriendApiWithMiddleware(
    private val original: FriendApi,
    private val middleware: ApiMiddleware
) : FriendApi {
    /**
     * The string keys put into the Meta map must match the keys read in the lambda exactly; a
     * mismatched key yields null, and the cast to a non-null AccountId or FriendRequestContext
     * then throws instead of reaching the wrapped API.
     */
    override suspend fun sendFriendRequest(
        accountId: AccountId,
        friendRequestContext: FriendRequestContext
    ): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "sendFriendRequest",
                mapOf(
                    "accountId" to accountId,
                    "friendRequestContext" to friendRequestContext
                ),
                emptySet()
            ),
            makeApiCall = {
                original.sendFriendRequest(
                    it.functionParameters["accountId"] as AccountId,
                    it.functionParameters["friendRequestContext"] as FriendRequestContext
                )
            }
        )

    /**
     * Both arguments are AccountIds, so only their distinct keys, requestorAccountId and
     * invitedAccountId, keep them in the right order when passed on.
     */
    override suspend fun dismissFriendRequest(
        requestorAccountId: AccountId,
        invitedAccountId: AccountId
    ): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "dismissFriendRequest",
                mapOf(
                    "requestorAccountId" to requestorAccountId,
                    "invitedAccountId" to invitedAccountId
                ),
                emptySet()
            ),
            makeApiCall = {
                original.dismissFriendRequest(
                    it.functionParameters["requestorAccountId"] as AccountId,
                    it.functionParameters["invitedAccountId"] as AccountId
                )
            }
        )

    /**
     * With no arguments the Meta carries an empty map, and the lambda ignores what it is given.
     */
    override suspend fun listPendingFriendRequests(): ApiResult<PendingFriendRequests> =
        middleware.onPerformSuspendingApiCall(
            Meta("listPendingFriendRequests", emptyMap(), emptySet()),
            makeApiCall = { original.listPendingFriendRequests() }
        )

    override suspend fun acceptFriendRequest(requestorAccountId: AccountId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "acceptFriendRequest",
                mapOf("requestorAccountId" to requestorAccountId),
                emptySet()
            ),
            makeApiCall = { original.acceptFriendRequest(it.functionParameters["requestorAccountId"] as AccountId) }
        )

    override suspend fun removeFriend(friendAccountId: AccountId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "removeFriend",
                mapOf("friendAccountId" to friendAccountId),
                emptySet()
            ),
            makeApiCall = { original.removeFriend(it.functionParameters["friendAccountId"] as AccountId) }
        )

    override suspend fun rejectFriendSuggestion(suggestedAccountId: AccountId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "rejectFriendSuggestion",
                mapOf("suggestedAccountId" to suggestedAccountId),
                emptySet()
            ),
            makeApiCall = { original.rejectFriendSuggestion(it.functionParameters["suggestedAccountId"] as AccountId) }
        )

    /**
     * This returns a Flow without suspending, so it uses onPerformApiCall; the wrapped listFriends
     * runs only when the middleware invokes the lambda.
     */
    override fun listFriends(): Flow<List<FriendDetails>> =
        middleware.onPerformApiCall(
            Meta("listFriends", emptyMap(), emptySet()),
            makeApiCall = { original.listFriends() }
        )

    /**
     * The cast to Int requires the value stored under limit to still be an Int when the lambda
     * runs; a limit of 10 replaced by a Long 10 would make the cast throw.
     */
    override suspend fun listSuggestedFriends(limit: Int): ApiResult<List<RelationshipDetails>> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "listSuggestedFriends",
                mapOf("limit" to limit),
                emptySet()
            ),
            makeApiCall = { original.listSuggestedFriends(it.functionParameters["limit"] as Int) }
        )

    /**
     * The suppression is needed because generic types are erased at runtime: the cast checks only
     * that the value is a List, not that its elements are AccountIds.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getNonFriendDetails(accountIds: List<AccountId>): ApiResult<List<RelationshipDetails>> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "getNonFriendDetails",
                mapOf("accountIds" to accountIds),
                emptySet()
            ),
            makeApiCall = { original.getNonFriendDetails(it.functionParameters["accountIds"] as List<AccountId>) }
        )

    override suspend fun listFriendProspects(): ApiResult<List<FriendProspect>> =
        middleware.onPerformSuspendingApiCall(
            Meta("listFriendProspects", emptyMap(), emptySet()),
            makeApiCall = { original.listFriendProspects() }
        )

    /**
     * As with getNonFriendDetails, the cast verifies only that the value is a List, so wrong
     * element types surface only when the wrapped API uses them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun inviteFriendProspects(friendProspectIds: List<FriendProspectId>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            Meta(
                "inviteFriendProspects",
                mapOf("friendProspectIds" to friendProspectIds),
                emptySet()
            ),
            makeApiCall = {
                original.inviteFriendProspects(it.functionParameters["friendProspectIds"] as List<FriendProspectId>)
            }
        )
}
