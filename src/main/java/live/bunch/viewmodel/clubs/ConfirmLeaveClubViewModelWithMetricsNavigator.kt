/*
 * Decorates a leave confirmation navigator so that each navigation is reported to the forward
 * navigation tracker before it is delegated; the wrapped result is returned unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ConfirmLeaveClubViewModelWithMetricsNavigator(
    private val original: ConfirmLeaveClubViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmLeaveClubViewModel.Navigator {

    override suspend fun navigateToConfirmLeaveClub(clubName: String): NavigationResult<Boolean> {
        // Recorded before the suspending call, so it is logged even if the navigation is cancelled
        // or fails.
        forwardNavigationTracker.navigatingTo("ConfirmLeaveClub")
        return original.navigateToConfirmLeaveClub(clubName)
    }

}
