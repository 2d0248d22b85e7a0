/*
 * Declares an Okay action and a non-suspending navigator that returns no result.
 */
package live.bunch.viewmodel.dialogs.errors

interface SpaceVersionTooLowErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        fun navigateToSpaceVersionTooLowError()
    }
}
