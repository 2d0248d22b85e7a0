/*
 * Wraps a dialog navigator so a forward navigation to "EnableNotificationPermission" is recorded
 * before the wrapped navigator runs; the wrapped call's result is returned unchanged.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class EnableNotificationPermissionViewModelWithMetricsNavigator(
    private val original: EnableNotificationPermissionViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : EnableNotificationPermissionViewModel.Navigator {
    override suspend fun navigateToEnablePermissionDialog(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("EnableNotificationPermission")
        return original.navigateToEnablePermissionDialog()
    }
}
