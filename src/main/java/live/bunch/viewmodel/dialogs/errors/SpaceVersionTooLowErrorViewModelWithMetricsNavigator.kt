/*
 * Records a forward navigation to the SpaceVersionTooLowError screen, then delegates to the
 * wrapped navigator to open it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class SpaceVersionTooLowErrorViewModelWithMetricsNavigator(private val original: SpaceVersionTooLowErrorViewModel.Navigator,
                                                           private val forwardNavigationTracker: ForwardNavigationTracker) : SpaceVersionTooLowErrorViewModel.Navigator {
	override fun navigateToSpaceVersionTooLowError() {
		// Tracked first, so the event is logged even if navigation throws.
		forwardNavigationTracker.navigatingTo("SpaceVersionTooLowError")
		original.navigateToSpaceVersionTooLowError()
	}
}
