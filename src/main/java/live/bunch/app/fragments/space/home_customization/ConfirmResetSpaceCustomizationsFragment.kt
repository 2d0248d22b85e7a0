/*
 * Builds a two-button system dialog that asks the user to confirm resetting space customizations.
 * Its confirm button uses the shared restore label and its cancel button the shared nevermind
 * label. Both taps go to a view model that the app core builds lazily from this dialog's result
 * producer and scope.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel

class ConfirmResetSpaceCustomizationsFragment : StandardSystemDialogFragment() {
    /**
     * The view model is created on first access, not when the fragment is constructed.
     */
    override val viewModel: ConfirmResetSpaceCustomizationsViewModel by lazy { core().viewModels.confirmResetSpaceCustomizations(resultProducer(), scope) }
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(title = getString(R.string.confirm_reset_customizations_title),
            message = getString(R.string.confirm_reset_customizations_message),
            positiveButton = ButtonConfig(text = getString(R.string.common_restore),
                onClick = { viewModel.onConfirmTapped() }),
            negativeButton = ButtonConfig(text = getString(R.string.common_nevermind),
                onClick = { viewModel.onCancelTapped() }))
    }
}
