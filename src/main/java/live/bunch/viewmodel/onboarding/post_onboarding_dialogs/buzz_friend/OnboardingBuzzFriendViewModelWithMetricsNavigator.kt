/*
 * Pairs a navigator with a forward-navigation tracker; the navigator interface declares no
 * methods, so the class has no body.
 */
package live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend

import live.bunch.metrics.ForwardNavigationTracker

internal class OnboardingBuzzFriendViewModelWithMetricsNavigator(
    private val original: OnboardingBuzzFriendViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : OnboardingBuzzFriendViewModel.Navigator
