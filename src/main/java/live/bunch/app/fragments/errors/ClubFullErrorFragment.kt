/*
 * Shows a one-button error dialog saying a club is full. The Okay tap is forwarded to a view model
 * made from the fragment's scope and result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel

class ClubFullErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: ClubFullErrorViewModel by lazy {
        // Created on first read, which happens when config() binds onOkayTapped as a method
        // reference.
        core().viewModels.clubFullErrorViewModel(scope, resultProducer())
    }

    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.clubs_full_error_title),
        message = getString(R.string.clubs_full_error_message),
        positiveButton = getString(R.string.common_okay).let { text ->
            SystemDialogConfig.ButtonConfig(text, onClick = viewModel::onOkayTapped)
        }
    )
}
