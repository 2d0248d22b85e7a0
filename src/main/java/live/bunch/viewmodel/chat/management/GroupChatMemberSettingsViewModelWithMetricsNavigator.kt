/*
 * Navigator decorator that tells the ForwardNavigationTracker the user is moving to
 * GroupChatMemberSettings. It then passes the current user's role, the member's role and the
 * member's name unchanged to the wrapped navigator and returns its NavigationResult.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.chat.GroupRole
import live.bunch.viewmodel.navigation.NavigationResult

class GroupChatMemberSettingsViewModelWithMetricsNavigator(
    private val original: GroupChatMemberSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GroupChatMemberSettingsViewModel.Navigator {
    override suspend fun navigateToGroupChatMemberSettings(
        currentUserRole: GroupRole,
        groupMemberRole: GroupRole,
        groupMemberName: String
    ): NavigationResult<GroupChatMemberSettingsViewModel.Choice> =
        forwardNavigationTracker.navigatingTo("GroupChatMemberSettings")
            .run {
                // The tracker call runs first, so the navigation is recorded before the suspending
                // call waits for the screen's result.
                original.navigateToGroupChatMemberSettings(
                    currentUserRole,
                    groupMemberRole,
                    groupMemberName
                )
            }
}
