/*
 * Confirm and cancel callbacks for the leave-space dialog, with an empty Navigator.
 */
package live.bunch.viewmodel.dialogs.confirm_leave_space

interface ConfirmLeaveSpaceExperienceViewModel {

    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator
}
