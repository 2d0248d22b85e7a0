/*
 * Records a forward navigation to this screen with the ForwardNavigationTracker, then delegates
 * and returns the wrapped navigator's Boolean result unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsMaximumAttemptsReachedViewModelWithMetricsNavigator (
    private val original: ParentalControlsMaximumAttemptsReachedViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ParentalControlsMaximumAttemptsReachedViewModel.Navigator {


    override suspend fun navigateToParentalControlsMaximumAttemptsReached(): NavigationResult<Boolean> {
        // Logged before the suspending call, so the event is recorded even if that navigation
        // fails or is cancelled.
        forwardNavigationTracker.navigatingTo("ParentalControlsMaximumAttemptsReached")
        return original.navigateToParentalControlsMaximumAttemptsReached()
    }

}
