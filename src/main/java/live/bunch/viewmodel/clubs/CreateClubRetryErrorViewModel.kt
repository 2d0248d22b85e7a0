/*
 * Tap handlers for a retry prompt, plus a Navigator that opens it and returns a Boolean
 * NavigationResult.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

interface CreateClubRetryErrorViewModel {
    fun onTryAgainTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToCreateClubRetryError(): NavigationResult<Boolean>
    }
}
