package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Adds metrics to the [ConfirmRemoveGroupMemberViewModel.Navigator].
 * Wraps each navigation to track forward navigations.
 *
 * @param original The original [ConfirmRemoveGroupMemberViewModel.Navigator] instance to add metrics to
 * @param forwardNavigationTracker The [ForwardNavigationTracker] to track forward navigations
 */
class ConfirmRemoveGroupMemberViewModelWithMetricsNavigator(
    private val original: ConfirmRemoveGroupMemberViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmRemoveGroupMemberViewModel.Navigator by original {
    /**
     * Only the screen name is tracked, never the member name. Tracking happens before the dialog's
     * result is awaited.
     */
    override suspend fun navigateToConfirmRemoveGroupMember(name: String?): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmRemoveGroupMember")
        return original.navigateToConfirmRemoveGroupMember(name)
    }
}
