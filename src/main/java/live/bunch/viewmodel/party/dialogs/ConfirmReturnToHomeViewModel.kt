/*
 * Declares the confirm-return-to-home dialog's confirm and cancel handlers.
 */
package live.bunch.viewmodel.party.dialogs

interface ConfirmReturnToHomeViewModel {
    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator
}
