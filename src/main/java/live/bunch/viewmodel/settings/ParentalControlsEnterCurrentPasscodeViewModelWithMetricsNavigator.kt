/*
 * Decorates a navigator so that each forward navigation to the current-passcode screen is recorded
 * with the tracker before the wrapped navigator runs, and the wrapped navigator's result is
 * returned as is.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsEnterCurrentPasscodeViewModelWithMetricsNavigator(
	private val original: ParentalControlsEnterCurrentPasscodeViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : ParentalControlsEnterCurrentPasscodeViewModel.Navigator {

	override suspend fun navigateToParentalControlsEnterCurrentPasscode(): NavigationResult<String> {
		forwardNavigationTracker.navigatingTo("ParentalControlsEnterCurrentPasscode")
		return original.navigateToParentalControlsEnterCurrentPasscode()
	}

}
