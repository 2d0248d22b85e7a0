/*
 * Decorates a verification-failed navigator so every navigation to that screen is first recorded
 * by the forward navigation tracker, then delegated, with the wrapped navigator's result returned
 * unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ParentalControlsVerificationFailedViewModelWithMetricsNavigator(
    private val original: ParentalControlsVerificationFailedViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ParentalControlsVerificationFailedViewModel.Navigator {

    override suspend fun navigateToParentalControlsVerificationFailed(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("ParentalControlsVerificationFailed")
        return original.navigateToParentalControlsVerificationFailed()
    }
}
