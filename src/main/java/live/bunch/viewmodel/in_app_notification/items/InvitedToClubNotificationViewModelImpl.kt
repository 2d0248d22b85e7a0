/*
 * Turns in-app notification events into view models for club-invitation notifications and drives
 * the actions taken from them. The companion's emitter keeps only invitation events from the
 * repository stream and builds one view model per event. Each view model reads the club's name and
 * icon from one shared club-details flow, reads the inviter's display name, and counts as relevant
 * only while a matching pending invitation exists. Tapping the notification opens the invitation
 * screen. Accepting runs the request on an executor, sends a joined-club event once the request
 * passes, and sends a full-club error to its own screen.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform

import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubId
import live.bunch.network.requireSuccess
import live.bunch.network.space.ClubFullException
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InvitedToClubNotificationViewModelImpl(
	override val scope: Scope,
	private val clubId: ClubId,
	private val invitingAccountId: AccountId
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.InvitedToClubNotificationViewModel {

	private val coroutineScope: CoroutineScope by inject()
	private val clubsRepository: ClubsRepository by inject()
	private val invitedToClubNavigator: InvitedToClubViewModel.Navigator by inject()
	private val clubFullErrorNavigator: ClubFullErrorViewModel.Navigator by inject()
	private val profileAccountHelper: ProfileViewModelHelper by inject()
	private val inAppNotificationHandler: InAppNotificationHandler by inject()

	/**
	 * Shared with replay 1 and WhileSubscribed, so clubName and clubIcon collect the details once
	 * while either is observed, and a late subscriber gets the last value.
	 */
	private val clubDetails = clubsRepository.clubDetails(clubId, true).shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

	override val pushId: Nothing? = null

	override val timeout = NotificationTimeout.SHORT

	override val profileIds = emptyList<AccountId>()

	/**
	 * mapNotNull drops null details or profiles, so nothing is emitted until a name is available.
	 */
	override val clubName = clubDetails.mapNotNull { it?.profile?.name }
	override val clubIcon = clubDetails.mapNotNull { it?.profile?.icon }

	/**
	 * A null display name becomes an empty string, so this flow never emits null.
	 */
	override val inviterName = profileAccountHelper.forAccountId(invitingAccountId).displayName.map { it.orEmpty() }

	private val acceptInviteExecutor = asyncExecutorProvider.newExecutor(
		"AcceptClubInvite",
		SimpleErrorHandler {
			// Returning true marks ClubFullException as handled after navigating; any other error
			// returns false and goes to the default handler.
			if (it is ClubFullException) {
				clubFullErrorNavigator.navigateToClubFull()
				true
			} else false
		}.fallbackTo(fallbackToDefaultErrorHandler())
	)

	/**
	 * An invitation to the same club from a different account does not count; both club and
	 * inviter must match.
	 */
	override fun isRelevant() = clubsRepository.pendingInvitations().map { list -> list.any { it.clubId == clubId && it.inviter == invitingAccountId } }

	override fun onNotificationTapped() {
		onActionButtonTapped()
		coroutineScope.launch {
			invitedToClubNavigator.navigateToInvitedToClub(clubId, invitingAccountId)
		}
	}

	override fun onAcceptTapped() {
		onActionButtonTapped()
		acceptInviteExecutor.executeAsync {
			clubsRepository.acceptClubInvitation(clubId).requireSuccess()
			// Reached only if the call above returns, so a failed acceptance never sends the join
			// event.
			inAppNotificationHandler.send(InAppNotificationEvent.UserJoinedClub(clubId))
		}
	}

	companion object {
		fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> = scope.get<InAppNotificationRepository>().notifications
			.transform { notification ->
				if (notification is InAppNotificationEvent.InvitedToClub) {
					emit(notification)
				}
			}
			.transform { notification ->
				val invitation = notification as InAppNotificationEvent.InvitedToClub
				emit(InvitedToClubNotificationViewModelImpl(scope, invitation.clubId, invitation.inviterId))
			}
			.filterNotNull()
	}
}
