/*
 * Defines a confirmation dialog's Yes and Cancel actions and a suspending navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.confirm_change_activity

interface ConfirmChangeActivityViewModel {

    fun onYesTapped()

    fun onCancelTapped()

    interface Navigator {

        suspend fun navigateToConfirmChangeActivity()
    }
}
