/*
 * Decorates a GoogleLoginViewModel.Navigator. Each navigateToGoogleLogin call first reports
 * "GoogleLogin" to the forward navigation tracker, then delegates and returns the wrapped
 * navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.GoogleLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

class GoogleLoginViewModelWithMetricsNavigator(
    private val original: GoogleLoginViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GoogleLoginViewModel.Navigator {
    override suspend fun navigateToGoogleLogin(): NavigationResult<GoogleLoginResult> {
        forwardNavigationTracker.navigatingTo("GoogleLogin")
        return original.navigateToGoogleLogin()
    }

}
