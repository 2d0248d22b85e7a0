/*
 * Declares a navigator whose suspending call opens Snapchat login and returns its outcome in a
 * NavigationResult.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.SnapchatLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

interface SnapchatLoginViewModel {
    interface Navigator {
        suspend fun navigateToSnapchatLogin(): NavigationResult<SnapchatLoginResult>
    }
}
