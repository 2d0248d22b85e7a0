/*
 * Decorates a PartyApi so that every call passes through an ApiMiddleware before it reaches the
 * wrapped instance. Each override builds a Meta from the function name, its arguments keyed by
 * parameter name, and an empty set. It then passes that Meta and a lambda to
 * onPerformSuspendingApiCall. The lambda reads the arguments back out of the Meta the middleware
 * hands it and casts them, so those are the values the wrapped call receives. The class is
 * internal, so outside code builds it through withMiddleware.
 */
package live.bunch.network.party

import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.ApiMiddleware.Meta
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.network.ApiResult

/**
 * Wrapper for [PartyApi] that applies [ApiMiddleware] to each function.
 */
internal class PartyApiWithMiddleware(
  private val original: PartyApi,
  private val middleware: ApiMiddleware
) : PartyApi {
  /**
   * The map key must match the key the lambda reads. Otherwise the lookup yields null and the cast
   * to a non-null type fails.
   */
  override suspend fun getPartyDetails(partyIds: List<PartyId>): ApiResult<GetPartyDetailsResponse> = middleware.onPerformSuspendingApiCall(Meta("getPartyDetails", mapOf("partyIds" to partyIds), emptySet())) { meta ->
    original.getPartyDetails(meta.functionParameters["partyIds"] as List<PartyId>)
  }

  /**
   * Both arguments share one map of Any values, so explicitLeave comes back boxed and must be cast
   * to Boolean.
   */
  override suspend fun leaveParty(partyId: PartyId, explicitLeave: Boolean): ApiResult<Unit> = middleware.onPerformSuspendingApiCall(Meta("leaveParty", mapOf("partyId" to partyId,
      "explicitLeave" to explicitLeave), emptySet())) { meta ->
    original.leaveParty(meta.functionParameters["partyId"] as PartyId, meta.functionParameters["explicitLeave"] as Boolean)
  }

  /**
   * There are no arguments, so Meta gets an empty map and the lambda ignores meta.
   */
  override suspend fun generateGameLink(): ApiResult<String> = middleware.onPerformSuspendingApiCall(Meta("generateGameLink", mapOf(), emptySet())) { meta ->
    original.generateGameLink()
  }

  override suspend fun generateAuthenticatedGameSessionLink(gameSessionId: GameSessionId, gameKey: GameKey):
      ApiResult<String> = middleware.onPerformSuspendingApiCall(Meta("generateAuthenticatedGameSessionLink",
      mapOf("gameSessionId" to gameSessionId, "gameKey" to gameKey), emptySet())) { meta ->
    original.generateAuthenticatedGameSessionLink(meta.functionParameters["gameSessionId"] as GameSessionId,
        meta.functionParameters["gameKey"] as GameKey)
  }

  override suspend fun updateMyParty(request: UpdateMyPartyRequest): ApiResult<Unit> =
      middleware.onPerformSuspendingApiCall(Meta("updateMyParty", mapOf("request" to request), emptySet())) { meta ->
    original.updateMyParty(meta.functionParameters["request"] as UpdateMyPartyRequest)
  }

  /**
   * Both knockParty overloads report the same name "knockParty" to the middleware. Only the map
   * key, partyId here and partyCode below, tells them apart.
   */
  override suspend fun knockParty(partyId: PartyId): ApiResult<Unit> = middleware.onPerformSuspendingApiCall(Meta("knockParty",
      mapOf("partyId" to partyId), emptySet())) { meta ->
    original.knockParty(meta.functionParameters["partyId"] as PartyId)
  }

  override suspend fun knockParty(partyCode: ShareCode.PartyCode): ApiResult<Unit> =
      middleware.onPerformSuspendingApiCall(Meta("knockParty", mapOf("partyCode" to partyCode), emptySet())) { meta
      ->
    original.knockParty(meta.functionParameters["partyCode"] as ShareCode.PartyCode)
  }

  override suspend fun acceptKnock(knockingAccountId: AccountId): ApiResult<Unit> =
      middleware.onPerformSuspendingApiCall(Meta("acceptKnock", mapOf("knockingAccountId" to knockingAccountId),
      emptySet())) { meta ->
    original.acceptKnock(meta.functionParameters["knockingAccountId"] as AccountId)
  }

  override suspend fun inviteToParty(friendAccountId: AccountId): ApiResult<Unit> =
      middleware.onPerformSuspendingApiCall(Meta("inviteToParty", mapOf("friendAccountId" to friendAccountId),
      emptySet())) { meta ->
    original.inviteToParty(meta.functionParameters["friendAccountId"] as AccountId)
  }

  override suspend fun listPartyInvitations(): ApiResult<ListPartyInvitationsResponse> =
      middleware.onPerformSuspendingApiCall(Meta("listPartyInvitations", mapOf(), emptySet())) { meta ->
    original.listPartyInvitations()
  }
}

/**
 * The receiver becomes the wrapped original. Calling this twice nests two wrappers, so each call
 * runs the outer middleware first and then the inner one.
 */
fun PartyApi.withMiddleware(middleware: ApiMiddleware): PartyApi = PartyApiWithMiddleware(
    original = this,
    middleware = middleware
)
