/*
 * Wraps another UnableToChatErrorViewModel.Navigator so that each navigation to the unable-to-chat
 * error is first reported to the forward navigation tracker and then passed through unchanged,
 * along with its result.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class UnableToChatErrorViewModelWithMetricsNavigator(
    private val original: UnableToChatErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : UnableToChatErrorViewModel.Navigator {
    override suspend fun navigateToUnableToChatError(displayName: String): NavigationResult<UnableToChatErrorViewModel.Result> {
        // The tracker is called before the suspending delegate call, so the event is recorded even
        // if that call never completes.
        forwardNavigationTracker.navigatingTo("UnableToChatError")
        return original.navigateToUnableToChatError(displayName)
    }
}
