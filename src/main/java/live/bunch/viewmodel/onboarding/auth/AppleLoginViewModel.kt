/*
 * Declares a navigator whose suspending call opens Apple login and returns its result in a
 * NavigationResult.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.AppleLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

interface AppleLoginViewModel {
    interface Navigator {
        suspend fun navigateToAppleLogin(): NavigationResult<AppleLoginResult>
    }
}
