/*
 * Wraps a permissions modal navigator: logs a forward navigation to "PermissionsModal", then
 * suspends on the wrapped navigator and returns its result unchanged, whatever the usage.
 */
package live.bunch.viewmodel.permissions

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class PermissionsModalViewModelWithMetricsNavigator(
    private val original: PermissionsModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PermissionsModalViewModel.Navigator {
    override suspend fun navigateToPermissionsModal(usage: PermissionsModalUsage): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("PermissionsModal")
        return original.navigateToPermissionsModal(usage)
    }
}
