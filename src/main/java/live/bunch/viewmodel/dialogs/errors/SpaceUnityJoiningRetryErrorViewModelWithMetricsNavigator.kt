/*
 * Wraps a retry-error navigator so the forward navigation tracker is told about
 * "SpaceUnityJoiningRetryError" before navigation is delegated.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class SpaceUnityJoiningRetryErrorViewModelWithMetricsNavigator(
    private val original: SpaceUnityJoiningRetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : SpaceUnityJoiningRetryErrorViewModel.Navigator {

    override suspend fun navigateToSpaceUnityJoiningRetryError(allowCancel: Boolean): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("SpaceUnityJoiningRetryError")
        // Passes allowCancel through unchanged and returns the wrapped result as is. With the Impl
        // above, true means Try again and false means Cancel.
        return original.navigateToSpaceUnityJoiningRetryError(allowCancel)
    }

}
