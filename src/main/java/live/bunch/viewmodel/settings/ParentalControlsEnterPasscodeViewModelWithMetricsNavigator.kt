/*
 * Records a forward navigation to the passcode screen, then delegates to the wrapped navigator and
 * returns its result unchanged. Because tracking runs first, the navigation is recorded even if it
 * then throws.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsEnterPasscodeViewModelWithMetricsNavigator(
	private val original: ParentalControlsEnterPasscodeViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker,
) : ParentalControlsEnterPasscodeViewModel.Navigator {
	override suspend fun navigateToParentalControlsEnterPasscode(): NavigationResult<String> {
		forwardNavigationTracker.navigatingTo("ParentalControlsEnterPasscode")
		return original.navigateToParentalControlsEnterPasscode()
	}
}
