/*
 * Declares two actions for a retry error screen and a navigator returning a Boolean result.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

interface EditClubRetryErrorViewModel {
    fun onTryAgainTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToEditClubRetryError(): NavigationResult<Boolean>
    }
}
