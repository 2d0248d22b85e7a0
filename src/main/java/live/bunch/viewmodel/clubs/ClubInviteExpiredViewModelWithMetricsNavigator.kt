/*
 * Decorates a ClubInviteExpiredViewModel.Navigator so that every navigation to the expired-invite
 * screen is reported to the forward-navigation tracker, then delegated unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ClubInviteExpiredViewModelWithMetricsNavigator(
    private val original: ClubInviteExpiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubInviteExpiredViewModel.Navigator {

    override suspend fun navigateToClubInviteExpired(clubName: String): NavigationResult<Unit> {
        // This is recorded before delegating, so the event is logged even if the wrapped navigator
        // throws.
        forwardNavigationTracker.navigatingTo("ClubInviteExpired")
        return original.navigateToClubInviteExpired(clubName)
    }
}
