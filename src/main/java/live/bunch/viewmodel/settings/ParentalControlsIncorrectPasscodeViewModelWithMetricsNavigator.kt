/*
 * Reports each forward navigation to the incorrect-passcode screen to the
 * ForwardNavigationTracker. The wrapped navigator then performs it, and its Boolean result is
 * returned as is.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsIncorrectPasscodeViewModelWithMetricsNavigator (
    private val original: ParentalControlsIncorrectPasscodeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ParentalControlsIncorrectPasscodeViewModel.Navigator {


    override suspend fun navigateToParentalControlsIncorrectPasscode(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ParentalControlsIncorrectPasscode")
        return original.navigateToParentalControlsIncorrectPasscode()
    }

}
