/*
 * Builds the in-app notification item for a party invitation, and for an accepted knock, which is
 * shown the same way. The companion emitter turns matching repository events into items. Each item
 * combines the inviter's profile, the title of the party's selected game and a button type that
 * depends on the user's current space. A tap runs the join through a labelled async executor.
 * triggerAlternativeBehavior reads the current space once and may open the party modal instead of
 * the notification.
 */
package live.bunch.viewmodel.in_app_notification.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyId
import live.bunch.model.PartyStatus
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import kotlin.time.Duration

internal class InvitedToPartyImpl(
    override val scope: Scope,
    private val inviterId: AccountId,
    private val partyId: PartyId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.InvitedToPartyViewModel {
    override val pushId: Nothing? = null

    private val partyModalNavigator by inject<PartyModalViewModel.Navigator>()
    private val profile = profileViewModelHelper.forAccountId(inviterId)

    /**
     * Join failures go to the joiner's error handler, set up with the invited-to-party expiry type
     * and the inviter, so an expired invitation can be reported against this user.
     */
    private val join = asyncExecutorProvider.newExecutor(
        label = "Join",
        errorHandler = spaceInstanceJoiner.joinErrorHandler(
            expiredInvitationType = InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_PARTY,
            invitingUser = inviterId
        )
    )

    override val profilePicture = profile.profilePicture
    override val displayName = profile.displayName

    override val profileIds = listOf(inviterId)

    override val timeout: Duration = NotificationTimeout.LONG

    /**
     * transformLatest cancels the previous game-details subscription whenever the party details
     * change. A null party, or no selected game, emits a single null title.
     */
    override val gameTitle = partyRepository.partyDetails(partyId)
        .transformLatest { partyDetails ->
            val gameKey = partyDetails?.selectedGame?.gameKey
            val gameTitle = gameKey?.let { gameId ->
                gamesRepository.gameDetails(gameId)
                    .map { it?.title?.title }
            } ?: flowOf(null)
            emitAll(gameTitle)
        }

    /**
     * A current space with a breakout party yields LEAVE_AND_JOIN. A space without one, or no
     * space at all (null), yields JOIN.
     */
    override val buttonType =
        spaceRepository.currentSpace.mapLatest {
            when {
                it?.breakoutParty != null -> InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType.LEAVE_AND_JOIN
                else -> InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType.JOIN
            }
        }

    /**
     * onActionButtonTapped runs before the join request. requireSuccess runs inside executeAsync,
     * so anything it throws reaches the join executor's error handler.
     */
    override fun onLeaveAndJoinTapped() {
        join.executeAsync {
            onActionButtonTapped()

            val spacesSpaceJoined = spaceInstanceJoiner.joinByPartyId(
                partyId = partyId,
                invitingUser = inviterId,
                reason = SpacesSpaceEntered.EnteredVia.IN_APP_NOTIFICATION
            )

            spacesSpaceJoined.requireSuccess()
        }
    }

    /**
     * Two items are equal when inviter and party match, whatever scope they were built with.
     */
    override fun equals(other: Any?) =
        other is InvitedToPartyImpl &&
            inviterId == other.inviterId &&
            partyId == other.partyId

    override fun hashCode() = super.hashCode()

    companion object {
        // Both event streams come from the same repository flow and are merged into one. For
        // KnockAccepted, the accepting user stands in the inviter's place, so the item shows that
        // person's profile.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            merge(
                scope.get<InAppNotificationRepository>().notifications
                    .filterIsInstance<InAppNotificationEvent.InvitedToParty>() // for smart cast
                    .map { invitedToParty ->
                        InvitedToPartyImpl(
                            scope = scope,
                            inviterId = invitedToParty.inviterId,
                            partyId = invitedToParty.partyId
                        )
                    }
                    .filterNotNull(),
                scope.get<InAppNotificationRepository>().notifications
                    .filterIsInstance<InAppNotificationEvent.KnockAccepted>() // for smart cast
                    .map { knockAccepted ->
                        InvitedToPartyImpl(
                            scope = scope,
                            inviterId = knockAccepted.acceptingUserId,
                            partyId = knockAccepted.partyId
                        )
                    }
                    .filterNotNull()
            )
    }

    /**
     * activePartyId holds the breakout party's status, not an id. With no current space, the
     * status is null and isArcade is false, so the modal opens and true is returned. An ACTIVE
     * breakout party or a PUBLIC space returns false without navigating.
     */
    override suspend fun triggerAlternativeBehavior(): Boolean {
        val space = spaceRepository.currentSpace.first()
        val activePartyId = space?.breakoutParty?.partyDetails?.status
        val isArcade = space?.spaceDetails?.spaceType == SpaceType.PUBLIC

        return if (activePartyId != PartyStatus.ACTIVE && !isArcade) {
            partyModalNavigator.navigateToPartyModal(
                modalType = PartyModalType.INVITED_TO_PARTY,
                partyId = partyId,
                accountId = inviterId
            )
            true
        } else {
            false
        }
    }
}
