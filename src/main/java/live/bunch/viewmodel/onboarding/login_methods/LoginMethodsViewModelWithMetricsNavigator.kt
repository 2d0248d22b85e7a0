/*
 * Reports the fixed name "LoginMethods" to the tracker before delegating, so tracking always
 * precedes the actual navigation. The name matches the last path segment that the view model
 * wrapper uses as its screen name.
 */
package live.bunch.viewmodel.onboarding.login_methods

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Navigator that records forward navigation to the login methods screen before delegating.
 */
class LoginMethodsViewModelWithMetricsNavigator(
    private val original: LoginMethodsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): LoginMethodsViewModel.Navigator {

    override suspend fun navigateToLoginMethods(): NavigationResult<LoginMethodType> {
        forwardNavigationTracker.navigatingTo("LoginMethods")
        return original.navigateToLoginMethods()
    }

}
