/*
 * Declares the space-not-found dialog's okay action and a navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface SpaceNotFoundErrorViewModel {
    fun onOkayTapped()

    fun interface Navigator {
        fun navigateToSpaceNotFound()
    }
}
