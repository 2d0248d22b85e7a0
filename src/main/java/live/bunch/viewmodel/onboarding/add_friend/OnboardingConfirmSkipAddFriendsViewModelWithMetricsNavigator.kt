/*
 * Wraps the confirm-skip navigator so the tracker records a forward navigation to
 * OnboardingConfirmSkipAddFriends, then suspends on the wrapped navigator. The record is already
 * made if that call fails.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingConfirmSkipAddFriendsViewModelWithMetricsNavigator(
    private val original: OnboardingConfirmSkipAddFriendsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingConfirmSkipAddFriendsViewModel.Navigator {
    override suspend fun navigateToOnboardingConfirmSkipAddFriends(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("OnboardingConfirmSkipAddFriends")
        return original.navigateToOnboardingConfirmSkipAddFriends()
    }
}
