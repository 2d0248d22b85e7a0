/*
 * Reports navigation to the camera permission prompt, then forwards the call to the wrapped
 * Navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class CameraPermissionRequiredViewModelWithMetricsNavigator(
    private val original: CameraPermissionRequiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : CameraPermissionRequiredViewModel.Navigator {

    override fun navigateToCameraPermissionRequired() {
        // Tracked first, so the event is recorded before the screen is opened.
        forwardNavigationTracker.navigatingTo("CameraPermissionRequired")
        original.navigateToCameraPermissionRequired()
    }
}
