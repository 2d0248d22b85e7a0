package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Adds metrics to the [RemoveGroupMemberRetryErrorViewModel.Navigator].
 * Wraps each navigation to track forward navigations.
 *
 * @param original The original [RemoveGroupMemberRetryErrorViewModel.Navigator] instance to add metrics to
 * @param forwardNavigationTracker The [ForwardNavigationTracker] to track forward navigations
 */
class RemoveGroupMemberRetryErrorViewModelWithMetricsNavigator(
    private val original: RemoveGroupMemberRetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : RemoveGroupMemberRetryErrorViewModel.Navigator by original {
    /**
     * Recorded before navigating. A cancelled or failed navigation still shows as reached in the
     * metrics.
     */
    override suspend fun navigateToRemoveGroupMemberRetryError(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("RemoveGroupMemberRetryError")
        return original.navigateToRemoveGroupMemberRetryError()
    }
}
