/*
 * Declares the party-full dialog's single action and a navigator that opens that dialog.
 */
package live.bunch.viewmodel.dialogs.errors

interface PartyFullErrorViewModel {
    fun onOkayTapped()

    fun interface Navigator {
        fun navigateToPartyFull()
    }
}
