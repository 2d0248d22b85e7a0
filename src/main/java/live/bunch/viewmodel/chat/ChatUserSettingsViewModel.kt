/*
 * Declares the chat user settings screen: four tap handlers, the Choice value each one maps to,
 * and a suspending navigator that returns one Choice.
 */
package live.bunch.viewmodel.chat

import live.bunch.viewmodel.navigation.NavigationResult

interface ChatUserSettingsViewModel {

    fun onViewProfileTapped()
    fun onBlockTapped()
    fun onReportTapped()
    fun onClearChatHistoryTapped()

    enum class Choice {
        VIEW_PROFILE, BLOCK, REPORT, CLEAR_CHAT_HISTORY
    }

    interface Navigator {
        suspend fun navigateToChatUserSettings(): NavigationResult<Choice>
    }
}
