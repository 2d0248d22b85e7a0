/*
 * Records a forward navigation to the new-passcode screen with the tracker. It then runs the
 * wrapped navigator and returns its result unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Instrumented decorator for [ParentalControlsEnterNewPasscodeViewModel.Navigator] that reports forward navigations.
 */
class ParentalControlsEnterNewPasscodeViewModelWithMetricsNavigator(
    private val original: ParentalControlsEnterNewPasscodeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ParentalControlsEnterNewPasscodeViewModel.Navigator {
    override suspend fun navigateToParentalControlsEnterNewPasscode(): NavigationResult<String> {
        // The event is logged before the suspending navigation starts, so it is reported whatever
        // result comes back.
        forwardNavigationTracker.navigatingTo("ParentalControlsEnterNewPasscode")
        return original.navigateToParentalControlsEnterNewPasscode()
    }
}
