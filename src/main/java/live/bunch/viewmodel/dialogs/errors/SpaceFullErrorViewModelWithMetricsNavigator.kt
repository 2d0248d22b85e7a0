/*
 * Reports each navigation to the space-full dialog to the tracker as "SpaceFullError" before
 * delegating to the wrapped navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class SpaceFullErrorViewModelWithMetricsNavigator(
    private val original: SpaceFullErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : SpaceFullErrorViewModel.Navigator {
    override fun navigateToSpaceFull() {
        forwardNavigationTracker.navigatingTo("SpaceFullError")
        original.navigateToSpaceFull()
    }
}
