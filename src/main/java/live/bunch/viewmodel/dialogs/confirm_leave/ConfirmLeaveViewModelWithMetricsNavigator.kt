/*
 * Wraps a leave dialog navigator so a forward navigation to "ConfirmLeave" is recorded first; the
 * wrapped navigator's Boolean result is returned untouched.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmLeaveViewModelWithMetricsNavigator(
    private val original: ConfirmLeaveViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmLeaveViewModel.Navigator {
    override suspend fun navigateToConfirmLeave(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmLeave")
        return original.navigateToConfirmLeave()
    }
}
