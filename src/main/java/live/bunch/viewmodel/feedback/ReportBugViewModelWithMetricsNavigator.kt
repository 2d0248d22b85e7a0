/*
 * Decorates a ReportBug navigator so the forward navigation tracker records the target screen
 * before the wrapped navigator moves there.
 */
package live.bunch.viewmodel.feedback

import live.bunch.metrics.ForwardNavigationTracker

class ReportBugViewModelWithMetricsNavigator(private val original: ReportBugViewModel.Navigator, 
        private val forwardNavigationTracker: ForwardNavigationTracker) : ReportBugViewModel.Navigator 
        {
    override fun navigateToReportBug() {
        forwardNavigationTracker.navigatingTo("ReportBug")
        original.navigateToReportBug()
    }
}
