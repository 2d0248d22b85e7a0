/*
 * Records a forward navigation to "ConfirmLeavePhotobooth" with the tracker, then delegates, so
 * tracking always happens before the wrapped navigator runs.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import live.bunch.metrics.ForwardNavigationTracker

class ConfirmLeavePhotoboothViewModelWithMetricsNavigator(
    private val original: ConfirmLeavePhotoboothViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmLeavePhotoboothViewModel.Navigator {
    override suspend fun navigateToConfirmLeavePhototbooth() {
        forwardNavigationTracker.navigatingTo("ConfirmLeavePhotobooth")
        return original.navigateToConfirmLeavePhototbooth()
    }
}
