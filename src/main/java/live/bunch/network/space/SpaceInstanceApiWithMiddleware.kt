/*
 * Wraps a SpaceInstanceApi so that every call, whether starting, restoring, joining or leaving a
 * space instance, moderating a home, running a party or refreshing an RTC token, first passes
 * through an ApiMiddleware. Control runs from the caller to the middleware, which gets a Meta
 * describing the call, then into a block, then to the wrapped API; whatever the middleware returns
 * goes back to the caller. Calls that take arguments read them back out of the Meta handed to the
 * block, so that Meta is what the wrapped call actually receives. The class holds only its two
 * constructor references, so its calls need no particular order.
 */
package live.bunch.network.space

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.ApiResult

/**
 * Decorator that routes every SpaceInstanceApi call through
 * ApiMiddleware.onPerformSuspendingApiCall. Each method describes the call in a Meta (a function
 * name, its arguments keyed by parameter name, and no custom metadata) and hands the middleware a
 * block that forwards to the wrapped API. Whatever the middleware returns is taken as the method's
 * ApiResult type.
 */
internal class SpaceInstanceApiWithMiddleware(
    private val original: SpaceInstanceApi,
    private val middleware: ApiMiddleware,
) : SpaceInstanceApi {
    /**
     * Calls with no parameters pass an empty map and ignore the Meta given to the block, so
     * nothing a middleware changes in the Meta reaches the wrapped call. The result type is
     * unchecked because of generic erasure. If the middleware returns a value that is not an
     * ApiResult, the call fails at once; if it returns an ApiResult with the wrong payload type,
     * the error shows up later, where the payload is used.
     */
    override suspend fun startHomeSpaceInstance(): ApiResult<StartHomeSpaceInstanceResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "startHomeSpaceInstance",
                functionParameters = emptyMap(),
                attributes = emptySet(),
            ),
        ) { _ ->
            original.startHomeSpaceInstance()
        }

    /**
     * Unlike the no-argument calls, the block ignores the captured instanceId and reads the value
     * from the Meta it is handed. A middleware that passes on a changed Meta therefore changes
     * which instance is fetched. The key string must match the one written into the map above, or
     * the lookup returns null.
     */
    override suspend fun getSpaceInstanceDetails(instanceId: SpaceInstanceId): ApiResult<GetSpaceInstanceDetailsResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "getSpaceInstanceDetails",
                functionParameters = mapOf(
                    "instanceId" to instanceId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localInstanceId = meta.functionParameters["instanceId"] as SpaceInstanceId
            // The non-null cast above throws if the middleware drops the key or stores another
            // type. That failure happens inside the block, so it passes through the middleware
            // before reaching the caller.
            original.getSpaceInstanceDetails(localInstanceId)
        }

    /**
     * With no arguments, the Meta passed to the block carries nothing the wrapped call needs.
     * Whether, and how often, the wrapped call runs is left to the middleware.
     */
    override suspend fun restoreSpaceInstance(): ApiResult<RestoreSpaceInstanceResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "restoreSpaceInstance",
                functionParameters = emptyMap(),
                attributes = emptySet(),
            ),
        ) { _ ->
            original.restoreSpaceInstance()
        }

    /**
     * Same Meta read-back as getSpaceInstanceDetails, reported under its own function name.
     */
    override suspend fun leaveSpaceInstance(instanceId: SpaceInstanceId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "leaveSpaceInstance",
                functionParameters = mapOf(
                    "instanceId" to instanceId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localInstanceId = meta.functionParameters["instanceId"] as SpaceInstanceId
            original.leaveSpaceInstance(localInstanceId)
        }

    /**
     * All five joinSpaceInstance overloads report the same functionName. A middleware can tell
     * them apart only by the parameter keys in the map: instanceId here, and shareCode, spaceId
     * with batchJoinDetails, partyId or clubId in the others.
     */
    override suspend fun joinSpaceInstance(instanceId: SpaceInstanceId): ApiResult<JoinSpaceInstanceByInstanceIdResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "joinSpaceInstance",
                functionParameters = mapOf(
                    "instanceId" to instanceId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localInstanceId = meta.functionParameters["instanceId"] as SpaceInstanceId
            original.joinSpaceInstance(localInstanceId)
        }

    /**
     * For example, a middleware that matches only on the functionName "joinSpaceInstance" treats
     * this call and the join by instance id alike.
     */
    override suspend fun joinSpaceInstance(shareCode: ShareCode): ApiResult<JoinSpaceInstanceByCodeResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "joinSpaceInstance",
                functionParameters = mapOf(
                    "shareCode" to shareCode,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localShareCode = meta.functionParameters["shareCode"] as ShareCode
            // The cast throws if a middleware has put a value of another type under shareCode.
            original.joinSpaceInstance(localShareCode)
        }

    /**
     * The only overload with two parameters and the only one whose argument may be null. The map
     * keeps the batchJoinDetails key even when its value is null.
     */
    override suspend fun joinSpaceInstance(
        spaceId: SpaceId,
        batchJoinDetails: BatchJoinDetails?,
    ): ApiResult<JoinSpaceInstanceBySpaceIdResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "joinSpaceInstance",
                functionParameters = mapOf(
                    "spaceId" to spaceId,
                    "batchJoinDetails" to batchJoinDetails,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localSpaceId = meta.functionParameters["spaceId"] as SpaceId
            // The nullable cast turns both a stored null and a missing key into null. So a
            // middleware that removes batchJoinDetails lets the join go ahead without batch
            // details rather than fail, while a non-null value of another type still throws.
            val localBatchJoinDetails = meta.functionParameters["batchJoinDetails"] as BatchJoinDetails?
            original.joinSpaceInstance(localSpaceId, localBatchJoinDetails)
        }

    /**
     * A middleware can redirect this join to another party by passing on a Meta that holds a
     * different partyId.
     */
    override suspend fun joinSpaceInstance(partyId: PartyId): ApiResult<JoinSpaceInstanceByPartyIdResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "joinSpaceInstance",
                functionParameters = mapOf(
                    "partyId" to partyId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localPartyId = meta.functionParameters["partyId"] as PartyId
            original.joinSpaceInstance(localPartyId)
        }

    /**
     * Keyed by clubId, so a middleware matching on that key sees only this overload.
     */
    override suspend fun joinSpaceInstance(clubId: ClubId): ApiResult<JoinSpaceInstanceByClubIdResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "joinSpaceInstance",
                functionParameters = mapOf(
                    "clubId" to clubId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localClubId = meta.functionParameters["clubId"] as ClubId
            original.joinSpaceInstance(localClubId)
        }

    /**
     * The argument is keyed friendAccountId, while kickFromHome keys its AccountId as accountId. A
     * middleware looking for account arguments across calls must check both names.
     */
    override suspend fun inviteToSpaceInstance(friendAccountId: AccountId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "inviteToSpaceInstance",
                functionParameters = mapOf(
                    "friendAccountId" to friendAccountId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localFriendAccountId = meta.functionParameters["friendAccountId"] as AccountId
            original.inviteToSpaceInstance(localFriendAccountId)
        }

    override suspend fun kickFromHome(accountId: AccountId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "kickFromHome",
                functionParameters = mapOf(
                    "accountId" to accountId,
                ),
                attributes = emptySet(),
            ),
        ) { meta ->
            val localAccountId = meta.functionParameters["accountId"] as AccountId
            // If the accountId key is missing, the non-null cast throws before the wrapped kick
            // runs, so the call never goes ahead with no target.
            original.kickFromHome(localAccountId)
        }

    /**
     * Reports an empty parameter map, so a middleware can tell it apart from kickFromHome only by
     * functionName.
     */
    override suspend fun kickAllFromHome(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "kickAllFromHome",
                functionParameters = emptyMap(),
                attributes = emptySet(),
            ),
        ) { _ ->
            original.kickAllFromHome()
        }

    /**
     * No arguments are forwarded, so whatever starts the breakout party is decided by the wrapped
     * API alone.
     */
    override suspend fun startBreakoutParty(): ApiResult<StartBreakoutPartyResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "startBreakoutParty",
                functionParameters = emptyMap(),
                attributes = emptySet(),
            ),
        ) { _ ->
            original.startBreakoutParty()
        }

    /**
     * Returns ApiResult<Unit>, so the unchecked result cast succeeds for any ApiResult the
     * middleware hands back.
     */
    override suspend fun endHomeParty(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "endHomeParty",
                functionParameters = emptyMap(),
                attributes = emptySet(),
            ),
        ) { _ ->
            original.endHomeParty()
        }

    /**
     * Like the other no-argument calls, the result type is taken unchecked from whatever the
     * middleware returns, so a wrong payload type only fails where the response is read.
     */
    override suspend fun refreshRtcToken(): ApiResult<RefreshRtcTokenResponse> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                functionName = "refreshRtcToken",
                functionParameters = emptyMap(),
                attributes = emptySet(),
            ),
        ) { _ ->
            original.refreshRtcToken()
        }
}
