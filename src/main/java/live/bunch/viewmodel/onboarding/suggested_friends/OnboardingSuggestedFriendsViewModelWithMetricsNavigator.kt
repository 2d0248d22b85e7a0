/*
 * Wraps another suggested-friends Navigator, recording a forward-navigation event before passing
 * each call through unchanged.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingSuggestedFriendsViewModelWithMetricsNavigator(
    private val original: OnboardingSuggestedFriendsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingSuggestedFriendsViewModel.Navigator {

    override fun navigateToOnboardingSuggestedFriends() {
        // Logged before delegating, so the event is recorded even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("OnboardingSuggestedFriends")
        original.navigateToOnboardingSuggestedFriends()
    }
}
