/*
 * Decorates a DirectChatViewModel.Navigator so that each direct-chat navigation is first reported
 * to the ForwardNavigationTracker as "DirectChat" and then forwarded unchanged to the wrapped
 * navigator.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.chat.ChatId

internal class DirectChatViewModelWithMetricsNavigator(
    private val original: DirectChatViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : DirectChatViewModel.Navigator {
    override fun navigateToDirectChat(chatId: ChatId.Direct) {
        forwardNavigationTracker.navigatingTo("DirectChat")
        original.navigateToDirectChat(chatId)
    }
}
