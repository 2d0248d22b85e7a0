/*
 * Declares the Okay action of the unsafe display name error dialog and the navigator that shows
 * it.
 */
package live.bunch.viewmodel.dialogs.errors

interface DisplayNameUnsafeErrorViewModel {
    fun onOkayTapped()

    interface Navigator {
        fun navigateToDisplayNameUnsafeError()
    }
}
