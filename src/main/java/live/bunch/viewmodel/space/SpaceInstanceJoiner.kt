/*
 * Declares the contract for entering space instances: starting the home space, or joining by
 * account, space, share code, party, club or instance identifier. Every join method suspends and
 * wraps its outcome in an ApiResult, and all but the account-based join take an optional inviting
 * user alongside the reason used for the entered-via value. Error handling for joins is supplied
 * separately through joinErrorHandler.
 */
package live.bunch.viewmodel.space

import amplitude.ampli.SpacesSpaceEntered
import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.ApiResult
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel

interface SpaceInstanceJoiner {
    /**
     * Nullable, so readers must handle the case where no inviting account is held.
     */
    val invitingUserForRecentlyJoinedSpaceInstance: AccountId?

    suspend fun startHomeSpace(reason: SpacesSpaceEntered.EnteredVia): ApiResult<Unit>
    /**
     * Both arguments are nullable, so a handler can be requested with neither an
     * expired-invitation type nor an inviting user.
     */
    fun joinErrorHandler(
        expiredInvitationType: InvitationExpiredErrorViewModel.InvitationType?,
        invitingUser: AccountId?
    ): ErrorHandler

    fun onPushInvitationTapped(invitingUser: AccountId?)

    /**
     * Unlike the other identifier-based joins, this takes no inviting user and returns a Boolean
     * result rather than Unit.
     */
    suspend fun joinByAccountId(
        accountId: AccountId,
        reason: SpacesSpaceEntered.EnteredVia
    ): ApiResult<Boolean>

    /**
     * batchJoinDetails defaults to null, so callers that join a single space can omit it.
     */
    suspend fun joinBySpaceId(
        spaceId: SpaceId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
        batchJoinDetails: BatchJoinDetails? = null,
    ): ApiResult<Unit>

    suspend fun joinByShareCode(
        code: ShareCode,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Unit>

    /**
     * Returns a Boolean result, like joinByAccountId, instead of Unit.
     */
    suspend fun joinByPartyId(
        partyId: PartyId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Boolean>

    suspend fun joinByClubId(
        clubId: ClubId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Unit>

    suspend fun joinBySpaceInstanceId(
        instanceId: SpaceInstanceId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Unit>

    /**
     * Moves the user to destSpace's instance when it is another instance than sourceSpace's;
     * nothing happens when both are the same instance.
     */
    suspend fun switchSpaceInstanceIfNeeded(sourceSpace: Space, destSpace: Space)
}
