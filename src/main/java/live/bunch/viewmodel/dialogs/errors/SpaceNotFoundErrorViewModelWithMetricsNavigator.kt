/*
 * Reports each navigation to the space-not-found dialog to the tracker as "SpaceNotFoundError"
 * before delegating to the wrapped navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class SpaceNotFoundErrorViewModelWithMetricsNavigator(
    private val original: SpaceNotFoundErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : SpaceNotFoundErrorViewModel.Navigator {
    override fun navigateToSpaceNotFound() {
        forwardNavigationTracker.navigatingTo("SpaceNotFoundError")
        original.navigateToSpaceNotFound()
    }
}
