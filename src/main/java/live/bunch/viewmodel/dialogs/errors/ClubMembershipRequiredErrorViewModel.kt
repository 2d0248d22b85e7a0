/*
 * Single-button error dialog for required club membership, with its Navigator.
 */
package live.bunch.viewmodel.dialogs.errors

interface ClubMembershipRequiredErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        fun navigateToClubMembershipRequired()
    }
}
