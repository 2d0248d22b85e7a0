/*
 * Wraps another Navigator so each opening of the auth modal is first recorded with the tracker as
 * "OnboardingAuthModal", then delegated with unchanged arguments, returning the delegate's result.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingAuthModalViewModelWithMetricsNavigator(
    private val original: OnboardingAuthModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingAuthModalViewModel.Navigator {
    override suspend fun navigateToOnboardingAuthModal(
        source: OnboardingAuthModalViewModel.Source,
        loginMethods: List<LoginMethodType>
    ): NavigationResult<LoginMethodType> {
        // Recorded before the delegate suspends, so the event is logged whether or not a result
        // later comes back.
        forwardNavigationTracker.navigatingTo("OnboardingAuthModal")
        return original.navigateToOnboardingAuthModal(source, loginMethods)
    }
}
