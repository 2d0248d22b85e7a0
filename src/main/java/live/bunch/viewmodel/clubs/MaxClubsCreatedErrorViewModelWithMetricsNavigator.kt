/*
 * Wraps a max-clubs error navigator so each forward navigation is reported to the tracker by
 * screen name, then the wrapped navigator runs and its result is returned unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class MaxClubsCreatedErrorViewModelWithMetricsNavigator(
    private val original: MaxClubsCreatedErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : MaxClubsCreatedErrorViewModel.Navigator {
    override suspend fun navigateToMaxClubsCreatedError(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("MaxClubsCreatedError")
        return original.navigateToMaxClubsCreatedError()
    }
}
