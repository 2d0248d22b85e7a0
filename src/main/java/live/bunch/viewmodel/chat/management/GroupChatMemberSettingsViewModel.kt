/*
 * Contract for a member settings screen that shows a member's name and the choices offered for
 * that member. Each tap handler reports one Choice. The Navigator opens the screen from both roles
 * and the name, and it suspends until a Choice comes back as a NavigationResult.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.model.chat.GroupRole
import live.bunch.viewmodel.navigation.NavigationResult

interface GroupChatMemberSettingsViewModel {

    enum class Choice {
        VIEW_PROFILE,
        REPORT,
        BLOCK,
        REMOVE_FROM_CHAT
    }

    val displayName: String

    val availableChoices: List<Choice>

    //region user actions
    fun onViewProfileTapped()
    fun onReportTapped()
    fun onBlockTapped()
    fun onRemoveFromChatTapped()
    //endregion

    interface Navigator {
        suspend fun navigateToGroupChatMemberSettings(
            currentUserRole: GroupRole,
            groupMemberRole: GroupRole,
            groupMemberName: String
        ): NavigationResult<Choice>
    }

}
