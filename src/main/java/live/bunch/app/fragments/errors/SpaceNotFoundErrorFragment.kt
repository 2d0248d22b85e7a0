/*
 * Shows a dialog telling the user that a space was not found, with a single okay button whose tap
 * is handed to a view model built from the core view-model factory and this fragment's result
 * producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel

class SpaceNotFoundErrorFragment : StandardSystemDialogFragment() {

    /**
     * Built lazily on first access; the okay callback below is a lambda, so it reads the view
     * model when tapped rather than when config() runs.
     */
    override val viewModel: SpaceNotFoundErrorViewModel by lazy {
        core().viewModels.spaceNotFoundErrorViewModel(resultProducer())
    }

    // No title; the "not found" text is shown as the dialog message.
    override fun config(): SystemDialogConfig = SystemDialogConfig(
        message = getString(R.string.space_not_found_error_title),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = { viewModel.onOkayTapped() }
        )
    )

}
