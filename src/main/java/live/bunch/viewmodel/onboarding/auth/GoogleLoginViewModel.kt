/*
 * Declares a navigator whose suspending call opens Google login and returns its result in a
 * NavigationResult.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.GoogleLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

interface GoogleLoginViewModel {
    interface Navigator {
        suspend fun navigateToGoogleLogin(): NavigationResult<GoogleLoginResult>
    }
}
