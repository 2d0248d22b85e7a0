package live.bunch.viewmodel.party.dialogs

/**
 * Dialog with a single acknowledgement action and no state to show.
 */
interface MissedPartyDialogViewModel {
    /**
     * Call when the user dismissed this dialog.
     */
    fun onOkayTapped()

    interface Navigator {
        fun navigateToMissedPartyDialog()
    }
}
