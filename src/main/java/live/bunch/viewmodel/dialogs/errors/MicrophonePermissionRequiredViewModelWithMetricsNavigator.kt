/*
 * Reports each navigation to the microphone permission dialog to the forward navigation tracker
 * before the suspending delegate runs, and returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class MicrophonePermissionRequiredViewModelWithMetricsNavigator(
    private val original: MicrophonePermissionRequiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : MicrophonePermissionRequiredViewModel.Navigator {

    override suspend fun navigateToMicrophonePermissionRequired(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("MicrophonePermissionRequired")
        return original.navigateToMicrophonePermissionRequired()
    }
}
