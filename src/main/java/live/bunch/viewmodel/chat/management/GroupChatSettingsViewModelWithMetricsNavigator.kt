package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Adds metrics to the [GroupChatSettingsViewModel.Navigator].
 * Wraps each navigation to track forward navigations.
 *
 * @param original The original [GroupChatSettingsViewModel.Navigator] instance to add metrics to
 * @param forwardNavigationTracker The [ForwardNavigationTracker] to track forward navigations
 */
class GroupChatSettingsViewModelWithMetricsNavigator(
    private val original: GroupChatSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GroupChatSettingsViewModel.Navigator by original {
    /**
     * The target is recorded before the suspending call. A navigation that fails or is cancelled
     * is still counted as a forward navigation.
     */
    override suspend fun navigateToGroupChatSettings(): NavigationResult<GroupChatSettingsViewModel.Choice> {
        forwardNavigationTracker.navigatingTo("GroupChatSettings")
        return original.navigateToGroupChatSettings()
    }
}
