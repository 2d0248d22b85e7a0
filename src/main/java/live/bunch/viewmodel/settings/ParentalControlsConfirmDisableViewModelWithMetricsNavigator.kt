/*
 * Reports "ParentalControlsConfirmDisable" to the forward navigation tracker, then returns the
 * wrapped navigator's result unchanged. The tracking call happens before the suspension, not after
 * the user answers.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsConfirmDisableViewModelWithMetricsNavigator(
    private val original: ParentalControlsConfirmDisableViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ParentalControlsConfirmDisableViewModel.Navigator {

    override suspend fun navigateToParentalControlsConfirmDisable(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ParentalControlsConfirmDisable")
        return original.navigateToParentalControlsConfirmDisable()
    }
}
