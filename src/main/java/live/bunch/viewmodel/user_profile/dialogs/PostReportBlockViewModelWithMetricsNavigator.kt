/*
 * Wraps a post-report-block navigator so the tracker records a forward navigation to
 * "PostReportBlock" before the wrapped navigator opens the dialog. The wrapped navigator's Boolean
 * result is returned unchanged to the caller.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class PostReportBlockViewModelWithMetricsNavigator(
    private val original: PostReportBlockViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PostReportBlockViewModel.Navigator {
    override suspend fun navigateToPostReportBlock(name: String): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("PostReportBlock")
        return original.navigateToPostReportBlock(name)
    }
}
