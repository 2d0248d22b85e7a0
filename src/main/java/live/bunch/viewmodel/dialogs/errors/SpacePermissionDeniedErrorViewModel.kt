/*
 * Declares the space-permission-denied dialog's okay action and a navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface SpacePermissionDeniedErrorViewModel {
    fun onOkayTapped()

    fun interface Navigator {
        fun navigateToSpacePermissionDenied()
    }
}
