/*
 * Reports each forward navigation to the unable-to-set-passcode screen to the
 * ForwardNavigationTracker. The wrapped navigator then performs it, and its Unit result is
 * returned unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsUnableToSetPasscodeViewModelWithMetricsNavigator (
    private val original: ParentalControlsUnableToSetPasscodeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ParentalControlsUnableToSetPasscodeViewModel.Navigator {


    override suspend fun navigateToParentalControlsUnableToSetPasscode(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("ParentalControlsUnableToSetPasscode")
        return original.navigateToParentalControlsUnableToSetPasscode()
    }

}
