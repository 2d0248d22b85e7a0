/*
 * Navigator decorator that reports a forward navigation to GroupChatDetails to the
 * ForwardNavigationTracker, then delegates to the wrapped navigator and returns its result
 * unchanged.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.chat.ChatId
import live.bunch.viewmodel.navigation.NavigationResult

class GroupChatDetailsViewModelWithMetricsNavigator(
    private val original: GroupChatDetailsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GroupChatDetailsViewModel.Navigator {
    /**
     * run only orders the two calls: the tracker is told first, and its return value is not used
     * by the block.
     */
    override suspend fun navigateToGroupChatDetails(chatId: ChatId.Group): NavigationResult<GroupChatDetailsViewModel.UserAction> =
        forwardNavigationTracker.navigatingTo("GroupChatDetails")
            .run { original.navigateToGroupChatDetails(chatId) }
}
