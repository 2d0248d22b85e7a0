/*
 * Wraps a DisplayNameUnsafeError navigator so that each forward navigation is reported to the
 * tracker under "DisplayNameUnsafeError" before the wrapped navigator runs, even if that call then
 * fails.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class DisplayNameUnsafeErrorViewModelWithMetricsNavigator(
    private val original: DisplayNameUnsafeErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : DisplayNameUnsafeErrorViewModel.Navigator {

    override fun navigateToDisplayNameUnsafeError() {
        forwardNavigationTracker.navigatingTo("DisplayNameUnsafeError")
        original.navigateToDisplayNameUnsafeError()
    }
}
