/*
 * Decorates a matched-friends navigator so that each forward navigation is first reported to the
 * tracker under the name MatchedFriends.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class MatchedFriendsViewModelWithMetricsNavigator(
    private val original: MatchedFriendsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : MatchedFriendsViewModel.Navigator {
    override suspend fun navigateToMatchedFriends(): NavigationResult<Unit> {
        // Reported before delegating, so the event is recorded even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("MatchedFriends")
        return original.navigateToMatchedFriends()
    }
}
