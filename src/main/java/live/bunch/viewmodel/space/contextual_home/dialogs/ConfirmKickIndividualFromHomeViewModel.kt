/*
 * Declares the kick-individual confirmation dialog's confirm and cancel handlers, and a navigator
 * that opens it for a given name and returns a Boolean NavigationResult.
 */
package live.bunch.viewmodel.space.contextual_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmKickIndividualFromHomeViewModel {

    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToConfirmKickIndividualFromHome(name: String): NavigationResult<Boolean>
    }
}
