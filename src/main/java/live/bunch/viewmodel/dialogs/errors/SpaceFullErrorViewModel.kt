/*
 * Declares the space-full dialog's okay action and a navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface SpaceFullErrorViewModel {
    fun onOkayTapped()

    fun interface Navigator {
        fun navigateToSpaceFull()
    }
}
