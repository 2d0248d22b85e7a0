/*
 * Logs a forward navigation to "ConfirmLeaveChat" with the tracker before each call to the wrapped
 * navigator, whose result is returned as it is.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmLeaveChatViewModelWithMetricsNavigator(
    private val original: ConfirmLeaveChatViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmLeaveChatViewModel.Navigator {
    override suspend fun navigateToConfirmLeaveChat(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmLeaveChat")
        return original.navigateToConfirmLeaveChat()
    }
}
