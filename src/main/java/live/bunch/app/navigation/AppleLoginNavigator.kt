/*
 * Android implementation of the Apple login navigator; navigateToAppleLogin always throws
 * NotImplementedError, so it must not be called.
 */
package live.bunch.app.navigation

import live.bunch.model.AppleLoginResult
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel

class AppleLoginNavigator : AppleLoginViewModel.Navigator {
    override suspend fun navigateToAppleLogin(): NavigationResult<AppleLoginResult> {
        throw NotImplementedError("iOS-specific")
    }
}
