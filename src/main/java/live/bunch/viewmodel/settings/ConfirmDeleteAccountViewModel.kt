/*
 * Holds the cancel and confirm actions for account deletion, with a navigator that suspends until
 * the delete prompt returns.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmDeleteAccountViewModel {
    fun onCancelTapped()
    fun onConfirmTapped()

    interface Navigator {
        suspend fun navigateToDeleteAccountPrompt(): NavigationResult<Boolean>
    }
}
