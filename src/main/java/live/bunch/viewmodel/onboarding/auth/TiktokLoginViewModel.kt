/*
 * Declares a navigator whose suspending call opens Tiktok login and returns its result in a
 * NavigationResult.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.TiktokLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

interface TiktokLoginViewModel {
    interface Navigator {
        suspend fun navigateToTiktokLogin(): NavigationResult<TiktokLoginResult>
    }
}
