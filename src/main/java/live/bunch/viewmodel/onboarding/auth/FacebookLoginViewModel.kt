/*
 * Declares a navigator whose suspending call opens Facebook login and returns its outcome in a
 * NavigationResult.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.FacebookLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

interface FacebookLoginViewModel {
    interface Navigator {
        suspend fun navigateToFacebookLogin(): NavigationResult<FacebookLoginResult>
    }
}
