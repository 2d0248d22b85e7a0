/*
 * Declares the leave-photobooth dialog's confirm and cancel callbacks and a suspending navigator
 * that opens it.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

interface ConfirmLeavePhotoboothViewModel {
    interface Navigator {
        suspend fun navigateToConfirmLeavePhototbooth()
    }

    fun onConfirmTapped()
    fun onCancelTapped()
}
