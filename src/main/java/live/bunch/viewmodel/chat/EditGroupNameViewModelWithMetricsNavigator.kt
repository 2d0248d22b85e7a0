/*
 * Records a forward navigation to "EditGroupName" with the ForwardNavigationTracker, then hands
 * the same chat id to the wrapped navigator.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.chat.ChatId

class EditGroupNameViewModelWithMetricsNavigator(
    private val original: EditGroupNameViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : EditGroupNameViewModel.Navigator {
    override fun navigateToEditGroupName(chatId: ChatId.Group) {
        // This matches the last path segment used by EditGroupNameViewModelWithMetrics.
        forwardNavigationTracker.navigatingTo("EditGroupName")
        original.navigateToEditGroupName(chatId)
    }
}
