/*
 * Contract for the group settings screen. visibleChoices lists the options to show, each tap
 * handler reports one Choice, and the Navigator suspends until the screen yields a Choice.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResult

interface GroupChatSettingsViewModel {

    interface Navigator {
        suspend fun navigateToGroupChatSettings(): NavigationResult<Choice>
    }

    enum class Choice {
        EDIT_GROUP_NAME,
        CLEAR_CHAT_HISTORY,
        ADD_MEMBERS,
        LEAVE_GROUP
    }

    val visibleChoices: List<Choice>

    fun onAddMembersTapped()

    fun onEditGroupNameTapped()

    fun onLeaveGroupTapped()

    fun onClearChatHistoryTapped()
}
