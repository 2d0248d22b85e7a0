/*
 * Wraps a ConfirmLogoutViewModel.Navigator so it records forward navigation to "ConfirmLogout",
 * then returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ConfirmLogoutViewModelWithMetricsNavigator(
    private val original: ConfirmLogoutViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmLogoutViewModel.Navigator {
    override suspend fun navigateToConfirmLogout(): NavigationResult<Boolean> {
        // Recorded before the suspending call, so it is logged even if that navigation throws or
        // is cancelled.
        forwardNavigationTracker.navigatingTo("ConfirmLogout")
        return original.navigateToConfirmLogout()
    }
}
