/*
 * Tells the user the space is full and offers one "okay" button, which calls onOkayTapped. The
 * view model is built from the core with only the result producer and no scope.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel

class SpaceFullErrorFragment : StandardSystemDialogFragment() {
    // region properties

    override val viewModel: SpaceFullErrorViewModel by lazy {
        // Lazy, so the view model is first created when something reads it. The button lambda
        // reads it only on a tap.
        core().viewModels.spaceFullErrorViewModel(resultProducer())
    }

    // endregion properties

    // region implementation

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.space_full_error_title),
            message = getString(R.string.space_full_error_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_okay),
                onClick = { viewModel.onOkayTapped() }
            )
        )
    }

    // endregion implementation
}
