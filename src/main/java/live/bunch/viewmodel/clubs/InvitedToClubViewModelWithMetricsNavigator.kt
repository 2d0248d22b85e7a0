/*
 * Wraps another navigator so that each navigation to the invited-to-club screen is first reported
 * to the forward navigation tracker. The call is then delegated with the same arguments, and the
 * wrapped result is returned.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.viewmodel.navigation.NavigationResult

class InvitedToClubViewModelWithMetricsNavigator(
  private val original: InvitedToClubViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : InvitedToClubViewModel.Navigator {

  override suspend fun navigateToInvitedToClub(
    clubId: ClubId,
    inviter: AccountId,
    token: ClubInvitationToken?
  ): NavigationResult<Boolean> {
    // This is recorded before delegating, so it is logged even if the wrapped navigation throws or
    // is cancelled.
    forwardNavigationTracker.navigatingTo("InvitedToClub")
    return original.navigateToInvitedToClub(clubId, inviter, token)
  }
}
