/*
 * Declares the club chat settings screen: three tap callbacks, and a navigator that suspends until
 * it returns a Choice naming the tapped action.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResult

interface ClubChatSettingsViewModel {
    fun onVisitClubTapped()
    fun onOpenClubDetailsTapped()
    fun onClearChatHistoryTapped()

    interface Navigator {
        suspend fun navigateToClubChatSettings(): NavigationResult<Choice>
    }

    enum class Choice {
        VISIT_CLUB,
        OPEN_CLUB_DETAILS,
        CLEAR_CHAT_HISTORY
    }

}
