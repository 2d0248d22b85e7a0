/*
 * Decorates a chat list navigator so that each navigation to the chat list first records a forward
 * navigation to "ChatList" with the tracker, then delegates with the same flag.
 */
package live.bunch.viewmodel.chat.chat_list

import live.bunch.metrics.ForwardNavigationTracker

internal class ChatListViewModelWithMetricsNavigator(
    private val original: ChatListViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ChatListViewModel.Navigator {

    override fun navigateToChatList(openGroupCreation: Boolean) {
        forwardNavigationTracker.navigatingTo("ChatList")
        original.navigateToChatList(openGroupCreation = openGroupCreation)
    }
}
