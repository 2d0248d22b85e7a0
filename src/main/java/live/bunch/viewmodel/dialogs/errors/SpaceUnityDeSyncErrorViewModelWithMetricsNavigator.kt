/*
 * Wraps a desync navigator so the forward navigation tracker is told about "SpaceUnityDeSyncError"
 * before the wrapped navigator runs and suspends.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class SpaceUnityDeSyncErrorViewModelWithMetricsNavigator(
    private val original: SpaceUnityDeSyncErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : SpaceUnityDeSyncErrorViewModel.Navigator {

    override suspend fun navigateToSpaceUnityDeSyncError(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("SpaceUnityDeSyncError")
        // Returns the wrapped navigator's result unchanged, and it suspends until that navigator
        // returns.
        return original.navigateToSpaceUnityDeSyncError()
    }

}
