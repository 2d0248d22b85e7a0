/*
 * Decorates a ClubNotFoundErrorViewModel.Navigator so that each navigation to the error screen is
 * first reported to the forward-navigation tracker.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ClubNotFoundErrorViewModelWithMetricsNavigator(
    private val original: ClubNotFoundErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubNotFoundErrorViewModel.Navigator {

    // region Navigator

    override suspend fun navigateToClubNotFoundError(): NavigationResult<Unit>
    {
        // The tracker is told before the suspending call, so it is told even if the navigation
        // later fails.
        forwardNavigationTracker.navigatingTo("ClubNotFoundError")
        return original.navigateToClubNotFoundError()
    }
    // endregion Navigator
}
