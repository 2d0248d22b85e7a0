/*
 * Declares the suspending calls for reading, joining, leaving and managing space instances, each
 * returning an ApiResult. joinSpaceInstance is overloaded by identifier type, so the compiler
 * picks the variant from the argument's static type. Each variant has its own response type.
 */
package live.bunch.network.space

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.ApiResult

@SuppressWarnings("TooManyFunctions")
// todo: resolve the number of methods issue for this interface.
interface SpaceInstanceApi {
    suspend fun getSpaceInstanceDetails(
        instanceId: SpaceInstanceId,
    ): ApiResult<GetSpaceInstanceDetailsResponse>

    suspend fun joinSpaceInstance(
        instanceId: SpaceInstanceId,
    ): ApiResult<JoinSpaceInstanceByInstanceIdResponse>

    suspend fun joinSpaceInstance(
        partyId: PartyId,
    ): ApiResult<JoinSpaceInstanceByPartyIdResponse>

    /**
     * This is the only two-argument join; batchJoinDetails is nullable, so callers may join by
     * space alone.
     */
    suspend fun joinSpaceInstance(
        spaceId: SpaceId,
        batchJoinDetails: BatchJoinDetails?,
    ): ApiResult<JoinSpaceInstanceBySpaceIdResponse>

    suspend fun joinSpaceInstance(
        clubId: ClubId,
    ): ApiResult<JoinSpaceInstanceByClubIdResponse>

    suspend fun joinSpaceInstance(
        shareCode: ShareCode,
    ): ApiResult<JoinSpaceInstanceByCodeResponse>

    suspend fun leaveSpaceInstance(instanceId: SpaceInstanceId): ApiResult<Unit>

    suspend fun inviteToSpaceInstance(friendAccountId: AccountId): ApiResult<Unit>

    /**
     * These calls take no arguments, so the target instance or home is left to the implementation.
     */
    suspend fun startBreakoutParty(): ApiResult<StartBreakoutPartyResponse>

    suspend fun startHomeSpaceInstance(): ApiResult<StartHomeSpaceInstanceResponse>

    suspend fun refreshRtcToken(): ApiResult<RefreshRtcTokenResponse>

    suspend fun restoreSpaceInstance(): ApiResult<RestoreSpaceInstanceResponse>

    suspend fun endHomeParty(): ApiResult<Unit>

    suspend fun kickFromHome(accountId: AccountId): ApiResult<Unit>

    suspend fun kickAllFromHome(): ApiResult<Unit>
}
