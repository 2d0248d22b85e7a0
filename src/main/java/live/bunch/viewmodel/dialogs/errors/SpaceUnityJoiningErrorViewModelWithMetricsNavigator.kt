/*
 * Wraps a joining-error navigator so the forward navigation tracker is told about
 * "SpaceUnityJoiningError" before the wrapped navigator runs.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class SpaceUnityJoiningErrorViewModelWithMetricsNavigator(
    private val original: SpaceUnityJoiningErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : SpaceUnityJoiningErrorViewModel.Navigator {

    override suspend fun navigateToSpaceUnityJoiningError(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("SpaceUnityJoiningError")
        // Passes the wrapped navigator's Unit result back unchanged, and it suspends until that
        // navigator returns.
        return original.navigateToSpaceUnityJoiningError()
    }

}
