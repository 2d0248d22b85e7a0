/*
 * Declares the Okay action of the club-space-full dialog and the navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface ClubSpaceFullErrorViewModel {
    fun onOkayTapped()

    interface Navigator {
        fun navigateToClubSpaceFull()
    }
}
