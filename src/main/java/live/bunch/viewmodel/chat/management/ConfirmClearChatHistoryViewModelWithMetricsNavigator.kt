/*
 * Reports navigation to the clear chat history confirmation screen to the forward navigation
 * tracker, then delegates to the wrapped navigator. The name argument is passed through untouched
 * and is not part of the tracked event.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmClearChatHistoryViewModelWithMetricsNavigator(
    private val original: ConfirmClearChatHistoryViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmClearChatHistoryViewModel.Navigator {
    override suspend fun navigateToConfirmClearChatHistory(name: String): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmClearChatHistory")
        return original.navigateToConfirmClearChatHistory(name)
    }
}
