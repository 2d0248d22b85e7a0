/*
 * Records a forward navigation to "EditClubRetryError" before delegating, so the event is logged
 * even if the wrapped navigation throws. The wrapped navigator's result is returned unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class EditClubRetryErrorViewModelWithMetricsNavigator(
    private val original: EditClubRetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : EditClubRetryErrorViewModel.Navigator {

    override suspend fun navigateToEditClubRetryError(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("EditClubRetryError")
        return original.navigateToEditClubRetryError()
    }
}
