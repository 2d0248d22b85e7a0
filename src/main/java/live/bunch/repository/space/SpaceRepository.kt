/*
 * Declares the space contract: Flow members and properties give values that callers observe over
 * time, while suspend functions perform single operations and report their outcome as an
 * ApiResult.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceTheme
import live.bunch.network.ApiResult
import live.bunch.network.space.RefreshRtcTokenResponse
import live.bunch.video.UserVideoAudioState

interface SpaceRepository {

    fun isAccountInCurrentSpace(accountId: AccountId): Flow<Boolean>

    val currentSpace: Flow<Space?>
    /**
     * Observed, nullable counterpart of getSpaceDetails, so callers must handle null emissions.
     */
    fun spaceDetails(spaceInstanceId: SpaceInstanceId): Flow<SpaceDetails?>

    // Home space
    val userHomeSpace: Flow<SpaceDetails?>
    fun getHomeSpaceThemes(): Flow<List<SpaceTheme>>
    suspend fun startHomeSpace(): ApiResult<Unit>

    /**
     * This call is not suspending and returns nothing, so callers get no result back from the
     * update.
     */
    fun updateSpaceInstanceDetails(
        spaceInstanceId: SpaceInstanceId,
        spaceDetails: SpaceDetails,
    )

    /**
     * One-shot fetch for the same id that spaceDetails observes; the outcome arrives as an
     * ApiResult rather than as a stream.
     */
    suspend fun getSpaceDetails(spaceInstanceId: SpaceInstanceId): ApiResult<SpaceDetails>

    // Space Join/Leave
    fun getJoinableSpaces(): Flow<List<SpaceDetails>>
    fun getRecentlyJoinedSpaces(): Flow<List<SpaceDetails>>
    suspend fun joinSpaceInstance(partyId: PartyId): ApiResult<Unit>
    suspend fun joinSpaceInstance(code: ShareCode): ApiResult<Unit>
    suspend fun joinSpaceInstance(instanceId: SpaceInstanceId): ApiResult<Unit>
    suspend fun joinSpaceInstance(clubId: ClubId): ApiResult<Unit>
    /**
     * Unlike the other join overloads, this one takes a second argument, which may be null.
     */
    suspend fun joinSpaceInstance(
        spaceId: SpaceId,
        batchJoinDetails: BatchJoinDetails?,
    ): ApiResult<Unit>

    suspend fun endOrLeaveHomeParty(): ApiResult<Unit>

    // Space Invitations
    fun isAccountInvited(friendAccountId: AccountId): Flow<Boolean>
    suspend fun inviteToSpaceInstance(friendAccountId: AccountId): ApiResult<Unit>

    /**
     * Maps an RTC user id to an account id; videoUserForAccountId is the reverse lookup, and both
     * emit nullable values.
     */
    fun accountIdForVideoUser(rtcUserId: RtcUserId): Flow<AccountId?>
    fun videoUserForAccountId(accountId: AccountId): Flow<RtcUserId?>
    /**
     * Unlike the two lookups above, this flow's element type is non-null.
     */
    fun videoUserVideoAudioStateForAccountId(accountId: AccountId): Flow<UserVideoAudioState>

    suspend fun refreshRtcToken(): ApiResult<RefreshRtcTokenResponse>

    // Home space party mgmt
    suspend fun kickFromHome(accountId: AccountId): ApiResult<Unit>
    suspend fun kickAllFromHome(): ApiResult<Unit>

    suspend fun startBreakoutParty(): ApiResult<Unit>

    // Space Editor
    suspend fun getSpaceEditorCategories(): ApiResult<SpaceCustomizationEditorCategories>
    suspend fun updateHomeSpaceTheme(assetId: AssetId): ApiResult<Unit>
    /**
     * Takes a list of updates for one space id, while updateHomeSpaceTheme takes only an asset id.
     */
    suspend fun updateSpaceCustomizations(
        spaceId: SpaceId,
        customizations: List<SpaceCustomizationUpdate>,
    ): ApiResult<Unit>
}
