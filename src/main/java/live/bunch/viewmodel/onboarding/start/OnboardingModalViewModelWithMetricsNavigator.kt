/*
 * Decorates an OnboardingModalViewModel.Navigator so that each modal opening is recorded as a
 * forward navigation before the wrapped navigator handles it.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingModalViewModelWithMetricsNavigator(
    private val original: OnboardingModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingModalViewModel.Navigator {

    override suspend fun navigateToOnboardingModal(loginMethods: List<LoginMethodType>): NavigationResult<LoginMethodType> {
        // The event is logged before delegating, so it is recorded as the modal opens rather than
        // when its result returns.
        forwardNavigationTracker.navigatingTo("OnboardingModal")
        return original.navigateToOnboardingModal(loginMethods)
    }
}
