package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.chat.ChatId

/**
 * A wrapper [GroupChatViewModel.Navigator] that tracks when we navigate to a provided screen.
 */
class GroupChatViewModelWithMetricsNavigator(private val original: GroupChatViewModel.Navigator, private val forwardNavigationTracker: ForwardNavigationTracker) : GroupChatViewModel.Navigator {

	/**
	 * Records the forward navigation target before delegating, so the tracker knows the
	 * destination before the screen is opened.
	 */
	override fun navigateToGroupChat(chatId: ChatId.Group) {
		forwardNavigationTracker.navigatingTo("GroupChat")
		original.navigateToGroupChat(chatId)
	}

}
