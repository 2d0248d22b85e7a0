/*
 * Navigator wrapper that records a forward navigation to OnboardingAddFriends with the tracker,
 * then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingAddFriendsViewModelWithMetricsNavigator(
    private val original: OnboardingAddFriendsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingAddFriendsViewModel.Navigator {
    override fun navigateToOnboardingAddFriends() {
        forwardNavigationTracker.navigatingTo("OnboardingAddFriends")
        original.navigateToOnboardingAddFriends()
    }
}
