/*
 * Records a forward navigation to "HomeExitOptions" with the tracker, then delegates and returns
 * the wrapped navigator's suspended result, so the user's Choice reaches callers unchanged.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class HomeExitOptionsViewModelWithMetricsNavigator(
    private val original: HomeExitOptionsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : HomeExitOptionsViewModel.Navigator {
    override suspend fun navigateToHomeExitOptions(): NavigationResult<HomeExitOptionsViewModel.Choice> {
        forwardNavigationTracker.navigatingTo("HomeExitOptions")
        return original.navigateToHomeExitOptions()
    }
}
