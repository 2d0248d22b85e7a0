/*
 * Records "HomeThemeSaveFailedRetryError" with the forward navigation tracker, then suspends in
 * the wrapped navigator and returns its Boolean result unchanged. The record is made even if
 * navigation later fails.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class HomeThemeSaveFailedRetryErrorViewModelWithMetricsNavigator(
    private val original: HomeThemeSaveFailedRetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : HomeThemeSaveFailedRetryErrorViewModel.Navigator {

    override suspend fun navigateToHomeThemeSaveFailedRetryError(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("HomeThemeSaveFailedRetryError")
        return original.navigateToHomeThemeSaveFailedRetryError()
    }
}
