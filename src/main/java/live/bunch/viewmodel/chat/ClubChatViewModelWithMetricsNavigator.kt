/*
 * Decorates a club chat navigator so that each navigation to a club chat is first reported to the
 * forward navigation tracker as "ClubChat".
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.chat.ChatId

internal class ClubChatViewModelWithMetricsNavigator(
    private val original: ClubChatViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubChatViewModel.Navigator {

    override fun navigateToClubChat(chatId: ChatId.Club) {
        forwardNavigationTracker.navigatingTo("ClubChat")
        original.navigateToClubChat(chatId)
    }
}
