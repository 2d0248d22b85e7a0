/*
 * Decorates a start-chat navigator so that forward navigation to the modal is recorded, then the
 * wrapped navigator runs and its result is returned unchanged.
 */
package live.bunch.viewmodel.friends.select_friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResult

class StartChatModalViewModelWithMetricsNavigator(
    private val original: StartChatModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : StartChatModalViewModel.Navigator {
    override suspend fun navigateToStartChatModal(): NavigationResult<List<AccountId>> {
        // The navigation is recorded before the wrapped call, so it is logged whatever that call
        // returns or throws.
        forwardNavigationTracker.navigatingTo("StartChatModal")
        return original.navigateToStartChatModal()
    }

}
