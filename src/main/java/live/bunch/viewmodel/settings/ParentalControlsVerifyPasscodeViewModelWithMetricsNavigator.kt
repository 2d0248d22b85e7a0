/*
 * Records a forward navigation to the passcode check screen, then delegates to the wrapped
 * navigator and returns its result unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

// region Navigator wrapper

class ParentalControlsVerifyPasscodeViewModelWithMetricsNavigator(
    private val original: ParentalControlsVerifyPasscodeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ParentalControlsVerifyPasscodeViewModel.Navigator {

    override suspend fun navigateToParentalControlsVerifyPasscode(compareRawPasscode: String): NavigationResult<String> {
        // This is tracked before the suspending call, so the navigation is logged even if it later
        // fails or is cancelled. The passcode is not sent to the tracker.
        forwardNavigationTracker.navigatingTo("ParentalControlsVerifyPasscode")
        return original.navigateToParentalControlsVerifyPasscode(compareRawPasscode)
    }

}

// endregion
