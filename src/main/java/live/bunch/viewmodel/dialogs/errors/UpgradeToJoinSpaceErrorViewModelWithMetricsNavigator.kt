/*
 * Logs a forward navigation to UpgradeToJoinSpaceError before the wrapped navigator opens that
 * screen.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class UpgradeToJoinSpaceErrorViewModelWithMetricsNavigator(private val original: UpgradeToJoinSpaceErrorViewModel.Navigator,
														   private val forwardNavigationTracker: ForwardNavigationTracker) : UpgradeToJoinSpaceErrorViewModel.Navigator {
	override fun navigateToUpgradeToJoinSpaceError() {
		// This literal matches the last segment of the metrics decorator's path.
		forwardNavigationTracker.navigatingTo("UpgradeToJoinSpaceError")
		original.navigateToUpgradeToJoinSpaceError()
	}
}
