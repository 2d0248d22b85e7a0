package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.network.requireSuccess
import live.bunch.network.space.ClubFullException
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.filterNotNull

class InvitedToClubViewModelImpl(
    private val clubId: ClubId,
    private val inviter: AccountId,
    private val invitationToken: ClubInvitationToken?,
    override val scope: Scope
) : InvitedToClubViewModel, KoinScopeComponent, CommonClubDetails {

    /**
     * The controller is bound to this clubId when the object is built, and it supplies the name,
     * icon and description flows.
     */
    private val clubController = scope.get<ClubViewModelHelper>().forClubId(clubId)

    private val clubsRepository: ClubsRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val clubFullErrorNavigator: ClubFullErrorViewModel.Navigator by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    // A full club is handled here by showing its dialog; other errors go to the default handler.
    private val acceptInviteExecutor =
        asyncExecutorProvider.newExecutor(
            "AcceptClubInvite",
            SimpleErrorHandler {
                when (it) {
                    is ClubFullException -> {
                        // Returning true marks ClubFullException as handled, so the default
                        // handler does not also report it.
                        clubFullErrorNavigator.navigateToClubFull()
                        true
                    }
                    else -> false
                }
            }.fallbackTo(fallbackToDefaultErrorHandler())
        )

    /**
     * Every rejection failure goes to the default handler, and no result is produced when one
     * occurs.
     */
    private val rejectInviteExecutor =
        asyncExecutorProvider.newExecutor(
            "RejectClubInvite",
            fallbackToDefaultErrorHandler()
        )

    /**
     * The inviter's name and picture come from a helper bound to the inviter's account.
     */
    private val profileHelper = profileViewModelHelper.forAccountId(inviter)

    override val inviterName: Flow<String> = profileHelper.displayName

    override val inviterProfilePicture: Flow<ProfilePicture> = profileHelper.profilePicture.filterNotNull()

    override fun onAcceptTapped() {
        acceptInviteExecutor.executeAsync {
            // Without a token the invitation is accepted by club id; with a token the club is
            // joined through that token instead.
            if (invitationToken == null) {
                clubsRepository.acceptClubInvitation(clubId)
                    .requireSuccess()
            } else {
                clubsRepository.joinClubWithInvitationToken(invitationToken)
                    .requireSuccess()
            }

            // The join notification and the true result are sent only after the accept or join
            // call succeeds, because requireSuccess throws on failure and skips both.
            inAppNotificationHandler.send(
                InAppNotificationEvent.UserJoinedClub(
                    clubId
                )
            )

            resultProducer.produce(true)
        }
    }

    /**
     * Declining with an invitation token sends no request; only a direct invitation (no token) is
     * rejected on the server. Either way the caller receives false.
     */
    override fun onDeclineTapped() {
        rejectInviteExecutor.executeAsync {
            if (invitationToken == null) {
                clubsRepository.rejectClubInvitation(clubId)
                    .requireSuccess()
            }

            resultProducer.produce(false)
        }
    }

    override fun onInviterTapped() {
        // Navigation runs in the injected scope, so its lifetime follows that scope rather than
        // either invite executor.
        coroutineScope.launch {
            userProfileNavigator.navigateToProfile(inviter)
        }
    }

    override val clubDescription: Flow<String?>
        get() = clubController.clubDescription

    override val clubIcon: Flow<ClubIcon>
        get() = clubController.clubIcon

    override val clubName: Flow<String>
        get() = clubController.clubName
}
