/*
 * Wraps a find-friends-loading navigator so every forward navigation is first reported to the
 * tracker under a fixed screen name, then delegated unchanged to the wrapped navigator.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingFindFriendsLoadingViewModelWithMetricsNavigator(
    private val original: OnboardingFindFriendsLoadingViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingFindFriendsLoadingViewModel.Navigator {
    override fun navigateToOnboardingFindFriendsLoading() {
        forwardNavigationTracker.navigatingTo("OnboardingFindFriendsLoading")
        original.navigateToOnboardingFindFriendsLoading()
    }
}
