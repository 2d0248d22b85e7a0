/*
 * Declares cancel and confirm taps for a leave dialog, plus a navigator awaiting its Boolean
 * answer.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmLeaveViewModel {
    fun onCancelTapped()
    fun onConfirmTapped()

    interface Navigator {
        suspend fun navigateToConfirmLeave(): NavigationResult<Boolean>
    }
}
