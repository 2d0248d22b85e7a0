/*
 * Routes the app to the screen named by a FinalDestination, always opening the party room before
 * any further screen so that screen lands on top of it. Club invites are resolved in a coroutine:
 * the token is looked up, then membership and expiry are checked, and only then does the invite or
 * expired screen open.
 */
package live.bunch.managers.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.platform.TimestampProvider
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class DestinationResolverImpl(
    private val partyRoomNavigator: PartyRoomViewModel.Navigator,
    private val authenticatingSdkNavigator: AuthenticatingSdkViewModel.Navigator,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val initialPermissionsFlowStarter: InitialPermissionsFlowStarter,
    private val clubsRepository: ClubsRepository,
    private val coroutineScope: CoroutineScope,
    private val invitedToClubNavigator: InvitedToClubViewModel.Navigator,
    private val timestampProvider: TimestampProvider,
    private val clubInviteExpiredNavigator: ClubInviteExpiredViewModel.Navigator
) : DestinationResolver {

    override fun proceedToFinalDestination(finalDestination: FinalDestination?) {
        when (finalDestination) {
            is FinalDestination.SpaceDestination -> partyRoomNavigator.navigateToPartyRoom()
            is FinalDestination.AuthenticateSdk -> {
                // Tells the permissions flow starter that another flow is taking over before the
                // party room and the SDK authentication screen open.
                initialPermissionsFlowStarter.onConflictingFlowStarted()
                partyRoomNavigator.navigateToPartyRoom()
                authenticatingSdkNavigator.navigateToAuthenticatingSdk(
                    finalDestination.gameSessionId,
                    finalDestination.gameKey
                )
            }
            is FinalDestination.UserProfileDestination -> {
                initialPermissionsFlowStarter.onConflictingFlowStarted()
                partyRoomNavigator.navigateToPartyRoom()
                userProfileNavigator.navigateToProfile(finalDestination.accountId)
            }
            is FinalDestination.ClubDestination -> coroutineScope.launch {
                val invitationTokenDetails =
                    clubsRepository.detailsForInvitationToken(finalDestination.token).result
                        ?: return@launch
                val clubID = invitationTokenDetails.clubId
                // Membership counts only if the club id appears in the first list emitted for the
                // carousel.
                val isAlreadyMember = clubsRepository.clubDetailsForCarousel()
                    .first().firstOrNull { it.id == clubID } != null
                // The party room opens for members and non-members alike once both lookups have
                // succeeded.
                partyRoomNavigator.navigateToPartyRoom()
                if (isAlreadyMember) return@launch
                // A token counts as expired only when the current time is strictly past
                // tokenExpiry, so equal times still count as valid.
                val isExpired =
                    timestampProvider.currentTime > invitationTokenDetails.tokenExpiry
                if (isExpired) {
                    // The club name may be null if the details or profile are missing; it is then shown empty.
                    val clubName = clubsRepository.clubDetails(clubID).first()?.profile?.name
                    clubInviteExpiredNavigator.navigateToClubInviteExpired(clubName.orEmpty())
                } else {
                    // Only the valid-invite path notifies the permissions starter; the expired
                    // screen does not.
                    initialPermissionsFlowStarter.onConflictingFlowStarted()
                    invitedToClubNavigator.navigateToInvitedToClub(
                        clubID,
                        invitationTokenDetails.inviter,
                        finalDestination.token
                    )
                }
            }
            // A null destination falls back to the party room alone.
            null -> navigateToDefaultDestination()
        }
    }

    private fun navigateToDefaultDestination() {
        partyRoomNavigator.navigateToPartyRoom()
    }
}
