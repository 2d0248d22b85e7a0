/*
 * Declares the suspending party operations, each returning an ApiResult that wraps a typed
 * response, Unit, or a link string. PartyApiWithMiddleware implements this interface by forwarding
 * to another PartyApi, so any method added here needs a matching forwarding override there.
 */
package live.bunch.network.party

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.network.ApiResult

@Suppress("TooManyFunctions")
interface PartyApi {
    suspend fun getPartyDetails(partyIds: List<PartyId>): ApiResult<GetPartyDetailsResponse>
    suspend fun listPartyInvitations(): ApiResult<ListPartyInvitationsResponse>
    suspend fun updateMyParty(request: UpdateMyPartyRequest): ApiResult<Unit>
    suspend fun inviteToParty(friendAccountId: AccountId): ApiResult<Unit>
    suspend fun acceptKnock(knockingAccountId: AccountId): ApiResult<Unit>
    suspend fun leaveParty(partyId: PartyId, explicitLeave: Boolean): ApiResult<Unit>
    suspend fun knockParty(partyId: PartyId): ApiResult<Unit>
    /**
     * Overload of knockParty that takes a share code instead of a party id.
     */
    suspend fun knockParty(partyCode: ShareCode.PartyCode): ApiResult<Unit>
    suspend fun generateGameLink(): ApiResult<String>
    suspend fun generateAuthenticatedGameSessionLink(
        gameSessionId: GameSessionId,
        gameKey: GameKey,
    ): ApiResult<String>
}
