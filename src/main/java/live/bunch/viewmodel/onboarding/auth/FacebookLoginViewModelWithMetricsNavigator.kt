/*
 * Decorates a FacebookLoginViewModel.Navigator. Each navigateToFacebookLogin call first reports
 * "FacebookLogin" to the forward navigation tracker, then delegates and returns the wrapped
 * navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.FacebookLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

class FacebookLoginViewModelWithMetricsNavigator(
    private val original: FacebookLoginViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : FacebookLoginViewModel.Navigator {
    override suspend fun navigateToFacebookLogin(): NavigationResult<FacebookLoginResult> {
        forwardNavigationTracker.navigatingTo("FacebookLogin")
        return original.navigateToFacebookLogin()
    }

}
