/*
 * Backs one incoming club invite in the notifications list, exposing the club's icon and name, the
 * inviter's picture and display name, and actions to accept, dismiss or open the invite. Club data
 * comes from ClubsRepository.clubDetails for the invite's club id and is mapped by ClubIconFlow
 * and ClubNameFlow. Inviter data comes from a profile helper that is built lazily. Accept and
 * dismiss each run on their own named executor, so their error handling and loading state stay
 * separate. Opening the invite launches navigation in the injected scope instead of using an
 * executor.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubInvitation
import live.bunch.network.space.ClubFullException
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper

class IncomingClubInviteViewModelImpl(
    private val clubInvitation: ClubInvitation,
    private val clubsRepository: ClubsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val invitedToClubNavigator: InvitedToClubViewModel.Navigator,
    private val clubFullErrorNavigator: ClubFullErrorViewModel.Navigator,
    private val scope: CoroutineScope,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val inAppNotificationHandler: InAppNotificationHandler,
    asyncExecutorProvider: AsyncExecutorProvider
) : NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel {
    // A full club is handled by opening the club-full dialog; any other error goes to the default handler.
    private val acceptExecutor =
        asyncExecutorProvider.newExecutor(
            "AcceptClubInvite",
            SimpleErrorHandler {
                if (it is ClubFullException) {
                    clubFullErrorNavigator.navigateToClubFull()
                    true
                } else false
            }.fallbackTo(fallbackToDefaultErrorHandler())
        )
    /**
     * Dismissal has no custom handling, so any failure, including ClubFullException, goes straight
     * to the default handler.
     */
    private val dismissExecutor =
        asyncExecutorProvider.newExecutor(
            "DismissClubInvite",
            fallbackToDefaultErrorHandler()
        )

    /**
     * Built on the first read of either inviter property and reused afterwards, so forAccountId is
     * called at most once per instance.
     */
    private val inviterProfile by lazy { profileViewModelHelper.forAccountId(clubInvitation.inviter) }

    /**
     * Each read builds a new flow and calls clubDetails again, and clubName does the same, so the
     * icon and name do not share one source.
     */
    override val clubIcon: Flow<ClubIcon?>
        get() = ClubIconFlow(clubsRepository.clubDetails(clubInvitation.clubId))
    override val clubName: Flow<String?>
        get() = ClubNameFlow(clubsRepository.clubDetails(clubInvitation.clubId))

    /**
     * The key is the club id alone, so two invites for the same club would produce equal keys.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey(clubInvitation.clubId.rawValue)

    override val inviterProfilePicture: Flow<ProfilePicture?>
        get() = inviterProfile.profilePicture

    override val inviterDisplayname: Flow<String>
        get() = inviterProfile.displayName

    override fun onAcceptTapped() {
        // The haptic feedback fires at once on the tap, before the async work starts, whatever the
        // outcome.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        acceptExecutor.executeAsync {
            clubsRepository.acceptClubInvitation(clubInvitation.clubId)
                .requireSuccess()

            // If requireSuccess throws, for example with ClubFullException, this line is skipped
            // and the error reaches the accept handler.
            inAppNotificationHandler.send(InAppNotificationEvent.UserJoinedClub(clubInvitation.clubId))
        }
    }

    /**
     * Only accept activity drives this flag; a dismissal in progress does not show as loading.
     */
    override val isLoading: Flow<Boolean> = acceptExecutor.isLoading

    override fun onDismissTapped() {
        // Unlike accept, this gives no haptic feedback and sends no in-app notification.
        dismissExecutor.executeAsync {
            clubsRepository.rejectClubInvitation(clubInvitation.clubId)
                .requireSuccess()
        }
    }

    override fun onIconTapped() {
        // The navigation runs in a launched coroutine, so the tap handler returns at once without
        // waiting for it.
        scope.launch {
            invitedToClubNavigator.navigateToInvitedToClub(
                clubInvitation.clubId,
                clubInvitation.inviter
            )
        }
    }
}
