/*
 * Contract for a confirm-or-cancel screen whose navigator suspends until the screen yields a
 * Boolean result.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsConfirmDisableViewModel {
    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToParentalControlsConfirmDisable(): NavigationResult<Boolean>
    }
}
