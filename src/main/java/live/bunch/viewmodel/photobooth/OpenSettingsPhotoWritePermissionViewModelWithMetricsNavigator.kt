/*
 * Logs a forward navigation to "OpenSettingsPhotoWritePermission" before suspending on the wrapped
 * navigator, and passes its Boolean result back untouched.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OpenSettingsPhotoWritePermissionViewModelWithMetricsNavigator(
    private val original: OpenSettingsPhotoWritePermissionViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : OpenSettingsPhotoWritePermissionViewModel.Navigator {
    override suspend fun navigateToSettingsPhotoWritePermission(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("OpenSettingsPhotoWritePermission")
        return original.navigateToSettingsPhotoWritePermission()
    }
}
