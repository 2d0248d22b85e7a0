/*
 * Wraps a navigator so that each navigation to the mic-and-camera permission dialog is logged to
 * the forward navigation tracker under a fixed name, then delegated.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class MicAndCameraPermissionRequiredViewModelWithMetricsNavigator(
    private val original: MicAndCameraPermissionRequiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : MicAndCameraPermissionRequiredViewModel.Navigator {

    override fun navigateToMicAndCameraPermissionRequired() {
        forwardNavigationTracker.navigatingTo("MicAndCameraPermissionRequired")
        original.navigateToMicAndCameraPermissionRequired()
    }
}
