/*
 * Wraps the error screen's Navigator. It reports the forward navigation by screen name to the
 * ForwardNavigationTracker, then delegates and returns the wrapped NavigationResult.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class InvalidPhoneVerificationCodeErrorViewModelWithMetricsNavigator(
    private val original: InvalidPhoneVerificationCodeErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): InvalidPhoneVerificationCodeErrorViewModel.Navigator {
    override suspend fun navigateToInvalidPhoneVerificationCodeError(): NavigationResult<Unit> = run {
        // Recorded before the suspending call, so it stays logged even if that navigation is
        // cancelled.
        forwardNavigationTracker.navigatingTo("InvalidPhoneVerificationCodeError")
        original.navigateToInvalidPhoneVerificationCodeError()
    }
}
