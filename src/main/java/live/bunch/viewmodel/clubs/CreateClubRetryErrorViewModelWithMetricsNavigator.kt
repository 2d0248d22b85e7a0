/*
 * Wraps a CreateClubRetryErrorViewModel.Navigator so that each forward navigation to this screen
 * is reported under a fixed name before the wrapped navigator runs.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class CreateClubRetryErrorViewModelWithMetricsNavigator(
    private val original: CreateClubRetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : CreateClubRetryErrorViewModel.Navigator {

    override suspend fun navigateToCreateClubRetryError(): NavigationResult<Boolean> {
        // Tracking happens before navigation starts; the wrapped navigator's result is returned
        // unchanged.
        forwardNavigationTracker.navigatingTo("CreateClubRetryError")
        return original.navigateToCreateClubRetryError()
    }
}
