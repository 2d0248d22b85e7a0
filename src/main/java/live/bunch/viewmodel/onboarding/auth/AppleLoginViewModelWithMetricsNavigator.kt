/*
 * Decorates an AppleLoginViewModel.Navigator. Each navigateToAppleLogin call first reports
 * "AppleLogin" to the forward navigation tracker, then delegates and returns the wrapped
 * navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AppleLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

class AppleLoginViewModelWithMetricsNavigator(
    private val original: AppleLoginViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AppleLoginViewModel.Navigator {
    override suspend fun navigateToAppleLogin(): NavigationResult<AppleLoginResult> {
        forwardNavigationTracker.navigatingTo("AppleLogin")
        return original.navigateToAppleLogin()
    }

}
