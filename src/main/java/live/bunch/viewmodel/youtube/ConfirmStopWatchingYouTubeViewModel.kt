/*
 * Declares the confirm-or-cancel screen contract and a navigator whose suspend call opens it and
 * yields a Boolean navigation result.
 */
package live.bunch.viewmodel.youtube

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmStopWatchingYouTubeViewModel {
    fun onCancelTapped()
    fun onConfirmTapped()

    interface Navigator {
        suspend fun navigateToConfirmStopWatchingYouTube(): NavigationResult<Boolean>
    }
}
