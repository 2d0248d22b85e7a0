/*
 * Reports each navigation to the retry dialog to the tracker as "RetryError", then delegates with
 * the same allowCancel flag and returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class RetryErrorViewModelWithMetricsNavigator(
    private val original: RetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : RetryErrorViewModel.Navigator {
    override suspend fun navigateToRetryError(allowCancel: Boolean): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("RetryError")
        return original.navigateToRetryError(allowCancel)
    }
}
