/*
 * Builds a two-button system dialog that asks the user to confirm discarding customizations. The
 * dialog takes its title, message and button texts from string resources. Each button tap goes
 * straight to a view model that the app core creates with this dialog's result producer and scope.
 */
package live.bunch.app.fragments.space.change_home

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel

class ConfirmDiscardCustomizationsFragment : StandardSystemDialogFragment() {
    /**
     * The lazy initializer runs once, on first access, so resultProducer() and scope are read then
     * rather than when the fragment is constructed.
     */
    override val viewModel: ConfirmDiscardCustomizationsViewModel by lazy { core().viewModels.confirmDiscardCustomizations(resultProducer(), scope) }
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(title = getString(R.string.confirm_discard_customizations_title),
            message = getString(R.string.confirm_discard_customizations_message),
            positiveButton = ButtonConfig(
                text = getString(R.string.confirm_discard_customizations_confirm),
                onClick = { viewModel.onConfirmTapped() }
            ),
            negativeButton = ButtonConfig(
                text = getString(R.string.common_cancel),
                onClick = { viewModel.onCancelTapped() }
            ))
    }
}
