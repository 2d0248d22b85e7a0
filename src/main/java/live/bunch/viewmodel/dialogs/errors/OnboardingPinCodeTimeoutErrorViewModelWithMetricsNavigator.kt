/*
 * Wraps the PIN code timeout error navigator so each navigation is reported to the forward
 * navigation tracker under that screen's name. The wrapped navigator then runs, and its result is
 * returned.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingPinCodeTimeoutErrorViewModelWithMetricsNavigator(
    private val original: OnboardingPinCodeTimeoutErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingPinCodeTimeoutErrorViewModel.Navigator by original {

    override suspend fun navigateToOnboardingPinCodeTimeoutError(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("OnboardingPinCodeTimeoutError")

        // The Boolean result, true after Resend in the Impl, passes through unchanged.
        return original.navigateToOnboardingPinCodeTimeoutError()
    }
}
