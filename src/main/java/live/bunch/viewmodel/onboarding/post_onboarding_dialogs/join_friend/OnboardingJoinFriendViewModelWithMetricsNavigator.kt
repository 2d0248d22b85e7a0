/*
 * Pairs another Navigator with a ForwardNavigationTracker; the class has no body, so it declares
 * no members of its own.
 */
package live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingJoinFriendViewModelWithMetricsNavigator(
    private val original: OnboardingJoinFriendViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : OnboardingJoinFriendViewModel.Navigator
