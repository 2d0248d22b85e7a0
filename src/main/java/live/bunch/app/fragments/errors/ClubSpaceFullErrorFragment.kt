/*
 * Shows a one-button error dialog saying a club's space is full. Its only action, Okay, is
 * forwarded to a view model built lazily from scope and the result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel

class ClubSpaceFullErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: ClubSpaceFullErrorViewModel by lazy {
        core().viewModels.clubSpaceFullErrorViewModel(scope, resultProducer())
    }

    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.clubs_space_full_error_title),
        message = getString(R.string.clubs_space_full_error_message),
        positiveButton = getString(R.string.common_okay).let { text ->
            SystemDialogConfig.ButtonConfig(text, onClick = viewModel::onOkayTapped)
        }
    )
}
