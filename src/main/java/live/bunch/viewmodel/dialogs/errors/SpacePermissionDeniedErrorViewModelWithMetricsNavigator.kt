/*
 * Wraps a permission-denied navigator so the forward navigation tracker is told about
 * "SpacePermissionDeniedError" before the wrapped navigator is asked to navigate.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

internal class SpacePermissionDeniedErrorViewModelWithMetricsNavigator(
    private val original: SpacePermissionDeniedErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : SpacePermissionDeniedErrorViewModel.Navigator {

    override fun navigateToSpacePermissionDenied() {
        forwardNavigationTracker.navigatingTo("SpacePermissionDeniedError")
        original.navigateToSpacePermissionDenied()
    }

}
