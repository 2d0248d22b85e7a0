/*
 * Single-button error dialog for a full club, with its Navigator.
 */
package live.bunch.viewmodel.dialogs.errors

interface ClubFullErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        fun navigateToClubFull()
    }
}
