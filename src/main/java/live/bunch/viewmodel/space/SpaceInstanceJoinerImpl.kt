/*
 * Joins the user into a space instance by instance id, share code, space id, party id, club id or
 * another account's presence, and turns join errors into dialogs. Each joinBy method other than
 * joinByAccountId records exit and enter reasons on the two status trackers, stores the inviting
 * user, calls a SpaceRepository join, then on success cancels all dialogs and bottom sheets or on
 * failure clears the stored inviter. joinByAccountId builds on joinByPartyId and
 * joinBySpaceInstanceId and may wrap two failures in JoinBothPartyAndSpaceInstanceFailedException.
 * The handler from joinErrorHandler unpacks that wrapper and sends each error through handle,
 * which returns true when the error counts as handled.
 */
package live.bunch.viewmodel.space

import amplitude.ampli.PartiesPartyExited
import amplitude.ampli.SpacesSpaceEntered
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.network.errors.GrpcError
import live.bunch.network.space.BreakoutPartyFullException
import live.bunch.network.space.BreakoutPartyLockedException
import live.bunch.network.space.ClientUpgradeRequiredException
import live.bunch.network.space.ClubMembershipRequiredException
import live.bunch.network.space.ClubSpaceFullException
import live.bunch.network.space.SimulationVersionIsHigherException
import live.bunch.network.space.SimulationVersionIsLowerException
import live.bunch.network.space.SpaceInstanceFullException
import live.bunch.network.space.SpaceInstanceNotFoundException
import live.bunch.network.space.SpaceNotFoundException
import live.bunch.network.space.SpaceOrPartyEndedException
import live.bunch.repository.ForceUpgradeListener
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.SpaceInstanceStatusTracker
import live.bunch.repository.metrics.partyEquivalent
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import live.bunch.viewmodel.navigation.GlobalNavigationHelper
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import live.bunch.viewmodel.presence.UserPresenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The force-upgrade listeners arrive as a Lazy, so the list is only resolved the first time a
 * ClientUpgradeRequiredException reaches handle.
 */
class SpaceInstanceJoinerImpl(
    private val forceUpgradeListeners: Lazy<List<ForceUpgradeListener>>,
) : KoinComponent,
    SpaceInstanceJoiner {
    private val spaceRepository: SpaceRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val blockRepository: BlockRepository by inject()
    private val userPresenceHelper: UserPresenceHelper by inject()
    private val partyHasBlockedUsersNavigator: PartyHasBlockedUsersViewModel.Navigator by inject()
    private val invitationExpiredErrorNavigator: InvitationExpiredErrorViewModel.Navigator by inject()
    private val partyModalNavigator: PartyModalViewModel.Navigator by inject()
    private val spaceFullNavigator: SpaceFullErrorViewModel.Navigator by inject()
    private val spaceNotFoundNavigator: SpaceNotFoundErrorViewModel.Navigator by inject()
    private val missedPartyNavigator: MissedPartyDialogViewModel.Navigator by inject()
    private val partyFullNavigator: PartyFullErrorViewModel.Navigator by inject()
    private val upgradeToJoinSpaceNavigator: UpgradeToJoinSpaceErrorViewModel.Navigator by inject()
    private val spaceVersionTooLowNavigator: SpaceVersionTooLowErrorViewModel.Navigator by inject()
    private val clubSpaceFullNavigator: ClubSpaceFullErrorViewModel.Navigator by inject()
    private val clubMembershipRequiredNavigator: ClubMembershipRequiredErrorViewModel.Navigator by inject()
    private val globalNavigationHelper: GlobalNavigationHelper by inject()
    private val partyStatusTracker: PartyStatusTracker by inject()
    private val spaceInstanceStatusTracker: SpaceInstanceStatusTracker by inject()
    private val permissionDeniedNavigator: SpacePermissionDeniedErrorViewModel.Navigator by inject()

    /**
     * Set before every join attempt and reset to null when that attempt fails, so after a failed
     * join it never keeps the previous inviter. onPushInvitationTapped sets it without joining,
     * while startHomeSpace and switchSpaceInstanceIfNeeded leave it unchanged.
     */
    override var invitingUserForRecentlyJoinedSpaceInstance: AccountId? = null

    override fun onPushInvitationTapped(invitingUser: AccountId?) {
        invitingUserForRecentlyJoinedSpaceInstance = invitingUser
    }

    override suspend fun joinBySpaceInstanceId(
        instanceId: SpaceInstanceId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Unit> {
        // The reasons are recorded before the repository call, so they are already in place
        // whatever the join returns.
        partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.CHANGED_SPACE)
        partyStatusTracker.setPartyEnterReason(reason.partyEquivalent())
        spaceInstanceStatusTracker.setSpaceInstanceEnterReason(reason)
        invitingUserForRecentlyJoinedSpaceInstance = invitingUser
        val result = spaceRepository.joinSpaceInstance(instanceId)
        // On success any open dialogs and bottom sheets are dismissed. On failure the inviter is
        // cleared so it is not tied to a join that never happened.
        when (result) {
            is ApiResult.Success -> globalNavigationHelper.cancelAllDialogsAndBottomSheets()
            is ApiResult.Failure -> invitingUserForRecentlyJoinedSpaceInstance = null
        }
        return result
    }

    /**
     * Joins only when the two spaces carry different instance ids. It records no tracker reasons,
     * does not touch the stored inviter and ignores the join result.
     */
    override suspend fun switchSpaceInstanceIfNeeded(sourceSpace: Space, destSpace: Space) {
        val destInstanceId = destSpace.spaceInstanceDetails.id
        if (destInstanceId != sourceSpace.spaceInstanceDetails.id) {
            spaceRepository.joinSpaceInstance(destInstanceId)
        }
    }

    override suspend fun joinByShareCode(
        code: ShareCode,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Unit> {
        partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.CHANGED_SPACE)
        partyStatusTracker.setPartyEnterReason(reason.partyEquivalent())
        spaceInstanceStatusTracker.setSpaceInstanceEnterReason(reason)
        invitingUserForRecentlyJoinedSpaceInstance = invitingUser
        val result = spaceRepository.joinSpaceInstance(code)
        when (result) {
            is ApiResult.Success -> globalNavigationHelper.cancelAllDialogsAndBottomSheets()
            is ApiResult.Failure -> invitingUserForRecentlyJoinedSpaceInstance = null
        }
        return result
    }

    override suspend fun joinBySpaceId(
        spaceId: SpaceId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
        batchJoinDetails: BatchJoinDetails?,
    ): ApiResult<Unit> {
        partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.CHANGED_SPACE)
        partyStatusTracker.setPartyEnterReason(reason.partyEquivalent())
        spaceInstanceStatusTracker.setSpaceInstanceEnterReason(reason)
        if (batchJoinDetails != null) {
            // The count of users teleported together is recorded only for batch joins; a null
            // batchJoinDetails leaves it unset.
            spaceInstanceStatusTracker.setNumUsersTeleportedTogether(batchJoinDetails.accountCount)
        }
        invitingUserForRecentlyJoinedSpaceInstance = invitingUser
        val result = spaceRepository.joinSpaceInstance(spaceId, batchJoinDetails)
        when (result) {
            is ApiResult.Success -> globalNavigationHelper.cancelAllDialogsAndBottomSheets()
            is ApiResult.Failure -> invitingUserForRecentlyJoinedSpaceInstance = null
        }
        return result
    }

    override suspend fun joinByPartyId(
        partyId: PartyId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Boolean> {
        // The exit reason is set before the blocked-user check, but the enter reasons and inviter
        // are set only after the user has chosen to go ahead.
        partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.CHANGED_SPACE)

        // check if any party participants are blocked. if so, show dialog asking if user wants to continue
        val partyDetails = when (val partyDetailsResult = partyRepository.getPartyDetails(partyId)) {
            is ApiResult.Success -> partyDetailsResult.result
            is ApiResult.Failure -> return partyDetailsResult.map { false }
        }
        val blockedPartyParticipants = buildList {
            partyDetails.participants.forEach {
                // Participants are checked one at a time, and the first lookup failure ends the
                // whole join with that failure, typed as ApiResult<Boolean>.
                when (val isBlocked = blockRepository.getIsAccountBlocked(it.accountId)) {
                    is ApiResult.Success -> if (isBlocked.result) add(it)
                    is ApiResult.Failure -> return isBlocked.map { false }
                }
            }
        }
        if (blockedPartyParticipants.isNotEmpty()) {
            // value is read from what the blocked-users dialog returns; only Unit lets the join go
            // on.
            val backDecision = partyHasBlockedUsersNavigator.navigateToPartyHasBlockedUsers(
                partyId
            ).value

            // Any other decision ends with success(false): the call did not fail, but nothing was
            // joined. joinByAccountId passes this success straight back without a fallback.
            if (backDecision != Unit) return apiSuccess(false)
        }

        partyStatusTracker.setPartyEnterReason(reason.partyEquivalent())
        spaceInstanceStatusTracker.setSpaceInstanceEnterReason(reason)
        invitingUserForRecentlyJoinedSpaceInstance = invitingUser
        val result = spaceRepository.joinSpaceInstance(partyId)
        when (result) {
            is ApiResult.Success -> globalNavigationHelper.cancelAllDialogsAndBottomSheets()
            is ApiResult.Failure -> invitingUserForRecentlyJoinedSpaceInstance = null
        }
        // true marks that a join was really attempted, as opposed to the false returned after the
        // user backs out.
        return result.map { true }
    }

    override suspend fun joinByClubId(
        clubId: ClubId,
        invitingUser: AccountId?,
        reason: SpacesSpaceEntered.EnteredVia,
    ): ApiResult<Unit> {
        partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.CHANGED_SPACE)
        partyStatusTracker.setPartyEnterReason(reason.partyEquivalent())
        spaceInstanceStatusTracker.setSpaceInstanceEnterReason(reason)
        invitingUserForRecentlyJoinedSpaceInstance = invitingUser
        val result = spaceRepository.joinSpaceInstance(clubId)
        when (result) {
            is ApiResult.Success -> globalNavigationHelper.cancelAllDialogsAndBottomSheets()
            is ApiResult.Failure -> invitingUserForRecentlyJoinedSpaceInstance = null
        }
        return result
    }

    override suspend fun joinByAccountId(accountId: AccountId, reason: SpacesSpaceEntered.EnteredVia): ApiResult<Boolean> {
        // We're not sure whether the target user is in a party or just in a simulation. Join the
        // party if the user is in one, falling back to joining the space instance when that fails.
        // If both fail, combine the failures into a JoinBothPartyAndSpaceInstanceFailedException.
        val presence = userPresenceHelper.presence(accountId).first()

        // A null presence makes both ids null, so an account with no presence ends up in the
        // spaceInstanceId == null branch.
        val spaceInstanceId = presence?.spaceInstanceId
        val partyId = presence?.partyDetails?.id

        if (spaceInstanceId == null) {
            return apiFailure(NoSuchElementException("spaceInstanceId not found"))
        } else if (partyId == null) {
            // The target account becomes the inviting user, so a later
            // SpaceInstanceNotFoundException can show the just-missed party modal for them.
            val spaceJoinResult = joinBySpaceInstanceId(spaceInstanceId, accountId, reason)
            return spaceJoinResult.map { true }
        }

        // figure out what kind of space we are joining
        val spaceType = when (val spaceDetailsResult = spaceRepository.getSpaceDetails(spaceInstanceId)) {
            is ApiResult.Success -> spaceDetailsResult.result.spaceType
            is ApiResult.Failure -> return spaceDetailsResult.map { false }
        }

        // The when is exhaustive over the SpaceType values shown. HOME returns the party result
        // directly, so a failed home-party join gets no space-instance fallback.
        val partyResult = when (spaceType) {
            SpaceType.HOME -> {
                // join user's home party
                return joinByPartyId(partyId, accountId, reason)
            }
            // On public, game or club spaces join the party, falling back to the space instance on failure
            SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> {
                joinByPartyId(partyId, accountId, reason)
            }
        }

        // Any success ends here, including success(false) after the user declines a party with
        // blocked members.
        val partyFailure = when (partyResult) {
            is ApiResult.Success -> return partyResult
            is ApiResult.Failure -> partyResult
        }

        // The fallback calls the repository directly, so it skips the tracker, inviter and
        // dialog-dismissal steps of joinBySpaceInstanceId. If it succeeds, the party failure is
        // still returned, so the error handler still sees the party error.
        val spaceJoinFailure = when (val spaceJoinResult = spaceRepository.joinSpaceInstance(spaceInstanceId)) {
            is ApiResult.Success -> return partyFailure
            is ApiResult.Failure -> spaceJoinResult
        }

        // Example: a PUBLIC space where the party join fails with BreakoutPartyFullException and
        // the instance join fails with SpaceInstanceFullException gives one failure carrying both.
        // The handler then shows the party-full and space-full dialogs in that order.
        val combinedFailure = JoinBothPartyAndSpaceInstanceFailedException(
            joinPartyException = partyFailure.reason,
            joinSpaceInstanceException = spaceJoinFailure.reason,
        )
        return apiFailure(combinedFailure)
    }

    private suspend fun handlePartyLocked(
        expiredInvitationType: InvitationExpiredErrorViewModel.InvitationType?,
        exception: BreakoutPartyLockedException
    ): Boolean {
        // Both values may be null, and a share code that is not a PartyCode becomes null through
        // the safe cast.
        val partyId = exception.partyId
        val partyShareCode = exception.shareCode as? ShareCode.PartyCode

        // An expired invitation comes first: it shows the expired dialog and, when the party id is
        // known, opens the active-party modal instead of knocking.
        if (expiredInvitationType != null) {
            invitationExpiredErrorNavigator.navigateToInvitationExpired(expiredInvitationType)
            partyId?.let { partyId ->
                partyModalNavigator.navigateToPartyModal(
                    modalType = PartyModalType.ACTIVE_PARTY,
                    partyId = partyId,
                    accountId = null
                )
            }
            return true
        }

        // Otherwise a knock is sent by party id, or by party share code if no id exists. With
        // neither, the error is reported as unhandled.
        if (partyId != null) {
            partyRepository.partyKnock(partyId)
            return true
        }

        if (partyShareCode != null) {
            partyRepository.partyKnock(partyShareCode)
            return true
        }

        return false
    }

    private suspend fun handle(
        expiredInvitationType: InvitationExpiredErrorViewModel.InvitationType?,
        invitingUser: AccountId?,
        throwable: Throwable
    ): Boolean {
        // A cancelled join counts as handled, so no dialog is shown for it.
        if (throwable is CancellationException) return true
        when (throwable) {
            is SpaceInstanceFullException -> spaceFullNavigator.navigateToSpaceFull()
            is SpaceNotFoundException -> spaceNotFoundNavigator.navigateToSpaceNotFound()
            is SpaceInstanceNotFoundException -> {
                // With a known inviter, the missed-party path can open the just-missed modal, but
                // only if the exception also carries a party id. Otherwise it falls back to the
                // generic missed-party dialog.
                if (invitingUser != null)
                    showMissedPartyDialog(throwable.partyId, invitingUser)
                else
                    spaceNotFoundNavigator.navigateToSpaceNotFound()
            }
            is SpaceOrPartyEndedException -> showMissedPartyDialog(null, invitingUser)
            is BreakoutPartyFullException -> partyFullNavigator.navigateToPartyFull()
            is BreakoutPartyLockedException -> return handlePartyLocked(
                expiredInvitationType,
                throwable
            )
            is SimulationVersionIsHigherException ->
                spaceVersionTooLowNavigator.navigateToSpaceVersionTooLowError()
            is SimulationVersionIsLowerException ->
                upgradeToJoinSpaceNavigator.navigateToUpgradeToJoinSpaceError()
            is ClientUpgradeRequiredException -> forceUpgradeListeners.value.forEach {
                // Every registered listener is told, in list order.
                it.onForceUpgradeDetected()
            }
            is ClubSpaceFullException -> clubSpaceFullNavigator.navigateToClubSpaceFull()
            is ClubMembershipRequiredException ->
                clubMembershipRequiredNavigator.navigateToClubMembershipRequired()
            is GrpcError -> when (throwable.status) {
                // Only PERMISSION_DENIED is handled among gRPC statuses; any other status is left
                // to the caller's other handling.
                GrpcError.Status.PERMISSION_DENIED -> permissionDeniedNavigator.navigateToSpacePermissionDenied()
                else -> return false
            }
            else -> return false
        }
        // Every branch that did not return false or the party-locked result reaches here and
        // counts as handled.
        return true
    }

    override fun joinErrorHandler(
        expiredInvitationType: InvitationExpiredErrorViewModel.InvitationType?,
        invitingUser: AccountId?
    ): ErrorHandler = SimpleErrorHandler {
        // The SimpleErrorHandler lambda returns whether the error was handled. The wrapper's two
        // inner errors go through handle separately, so the user can see two dialogs, party error
        // first.
        when (it) {
            is JoinBothPartyAndSpaceInstanceFailedException -> {
                // both failures are handled; the combined failure always counts as handled
                handle(expiredInvitationType, invitingUser, it.joinPartyException)
                handle(
                    expiredInvitationType,
                    invitingUser,
                    it.joinSpaceInstanceException
                )
                // The two handle results are ignored, so the wrapper counts as handled even if
                // neither inner error was.
                true
            }
            else -> handle(expiredInvitationType, invitingUser, it)
        }
    }

    override suspend fun startHomeSpace(reason: SpacesSpaceEntered.EnteredVia): ApiResult<Unit>  {
        // The current space is read before starting, so dialogs are dismissed only when the user
        // was already in a space at that moment. A start from no space leaves them open.
        val initialSpace = spaceRepository.currentSpace.first()
        partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.CHANGED_SPACE)
        partyStatusTracker.setPartyEnterReason(reason.partyEquivalent())
        spaceInstanceStatusTracker.setSpaceInstanceEnterReason(reason)
        val result = spaceRepository.startHomeSpace()
        if (result is ApiResult.Success && initialSpace != null)
            globalNavigationHelper.cancelAllDialogsAndBottomSheets()
        return result
    }

    private fun showMissedPartyDialog(partyId: PartyId?, invitingUser: AccountId?) {
        // The just-missed modal needs both a party id and an inviter. For example,
        // SpaceOrPartyEndedException always passes a null party id, so it always gets the generic
        // missed-party dialog.
        if (partyId != null && invitingUser != null) {
            partyModalNavigator.navigateToPartyModal(PartyModalType.JUST_MISSED, partyId, invitingUser)
        } else {
            missedPartyNavigator.navigateToMissedPartyDialog()
        }
    }

}
