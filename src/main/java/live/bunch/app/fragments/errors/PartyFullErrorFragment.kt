/*
 * Reports that a party is full, in a dialog with a single Okay button that hands the tap to a view
 * model built lazily from the app core and this fragment's result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel

class PartyFullErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: PartyFullErrorViewModel by lazy {
        core().viewModels.partyFullErrorViewModel(resultProducer())
    }

    override fun config(): SystemDialogConfig {
        val title = getString(R.string.party_full_error_title)
        val message = getString(R.string.party_full_error_message)
        return SystemDialogConfig(
            title = title,
            message = message,
            positiveButton = SystemDialogConfig.ButtonConfig(getString(R.string.common_okay)) {
                // Runs only on tap, so if nothing read viewModel earlier, the lazy view model is
                // created at this point.
                viewModel.onOkayTapped()
            }
        )
    }

}
