/*
 * Wraps a confirmation navigator so the tracker records navigation to the confirmation screen
 * before the wrapped suspend navigation starts, even if that navigation then fails.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmNoStatusUpdateViewModelWithMetricsNavigator(
    private val original: ConfirmNoStatusUpdateViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmNoStatusUpdateViewModel.Navigator {

    override suspend fun navigateToConfirmNoStatusUpdate(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmNoStatusUpdate")
        return original.navigateToConfirmNoStatusUpdate()
    }
}
