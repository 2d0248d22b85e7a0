/*
 * Declares the kick-everyone confirmation dialog's confirm and cancel handlers, and a navigator
 * whose suspending call returns the dialog's Boolean NavigationResult.
 */
package live.bunch.viewmodel.space.contextual_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmKickEveryoneFromHomeViewModel {

    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToConfirmKickEveryoneFromHome(): NavigationResult<Boolean>
    }
}
