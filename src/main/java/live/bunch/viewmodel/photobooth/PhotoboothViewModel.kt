/*
 * Declares the photobooth screen's callbacks and a suspending navigator that opens it.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.viewmodel.navigation.NavigationResult

interface PhotoboothViewModel {
    fun onReadyForUnity()
    fun onBackTapped()

    interface Navigator {
        suspend fun navigateToPhotobooth(): NavigationResult<Unit>
    }
}
