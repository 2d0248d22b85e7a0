/*
 * Asks the user to confirm logging out, using the standard system dialog with a confirm button and
 * a cancel button. The view model is created lazily from the core with the result producer and
 * scope. Building the config passes its handlers as method references, so calling config() creates
 * the view model.
 */
package live.bunch.app.fragments.settings

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel

class ConfirmLogoutFragment: StandardSystemDialogFragment() {

    override val viewModel: ConfirmLogoutViewModel by lazy {
        core().viewModels.confirmLogoutViewModel(resultProducer(), scope)
    }

    /**
     * Every label comes from getString, so this needs the fragment to be attached to a context.
     */
    override fun config() = SystemDialogConfig(
            message = getString(R.string.settings_logout_confirm_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                    text = getString(R.string.settings_logout_confirm_button),
                    onClick = viewModel::onConfirmTapped
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                    text = getString(R.string.common_cancel),
                    onClick = viewModel::onCancelTapped
            )
    )
}
