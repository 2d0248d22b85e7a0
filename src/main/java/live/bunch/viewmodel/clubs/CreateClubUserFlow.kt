/*
 * Runs the club-creation flow: it waits for the create-club screen's result and, if a club id came
 * back, joins that club's space on a background executor, then opens the invite-members screen and
 * sends a ClubCreated in-app notification. Dependencies are injected lazily from the Koin scope,
 * and joinExecutor reads two of them when the object is built.
 */
package live.bunch.viewmodel.clubs

import amplitude.ampli.SpacesSpaceEntered
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubId
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class CreateClubUserFlow(override val scope: Scope) : KoinScopeComponent {
    private val createClubNavigator by inject<CreateClubViewModel.Navigator>()
    private val inviteClubMembersNavigator by inject<InviteClubMembersViewModel.Navigator>()
    private val spaceInstanceJoiner by inject<SpaceInstanceJoiner>()
    private val inAppNotificationHandler by inject<InAppNotificationHandler>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()

    private val joinExecutor = asyncExecutorProvider.newExecutor(
        label = "CreateClubUserFlow.join",
        errorHandler = spaceInstanceJoiner.joinErrorHandler(expiredInvitationType = null, invitingUser = null)
    )

    suspend fun createClub() {
        val clubId = createClubNavigator.navigateToCreateClub().value

        // A null value means no club id came back, so the flow ends without joining or navigating.
        clubId ?: return

        joinExecutor.executeAsync {
            spaceInstanceJoiner.joinByClubId(
                clubId = clubId,
                invitingUser = null,
                reason = SpacesSpaceEntered.EnteredVia.CLUB_CREATION
            ).requireSuccess()
            // These two steps run only after the join call and its requireSuccess check return.
            inviteClubMembersNavigator.navigateToInviteClubMembers(clubId)
            inAppNotificationHandler.send(InAppNotificationEvent.ClubCreated)
        }
    }
}
