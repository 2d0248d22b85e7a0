/*
 * Wraps a confirm-report navigator so the tracker records a forward navigation to "ConfirmReport"
 * before the wrapped navigator opens the dialog. The wrapped navigator's Boolean result is
 * returned unchanged to the caller.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmReportViewModelWithMetricsNavigator(
    private val original: ConfirmReportViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmReportViewModel.Navigator {
    override suspend fun navigateToConfirmReport(name: String): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmReport")
        return original.navigateToConfirmReport(name)
    }
}
