/*
 * Builds a titled confirmation dialog for deleting the account, using fixed title and message
 * strings and no navigation arguments. Its view model factory receives scope as well as
 * resultProducer(). The "go back" and confirm buttons call the view model's cancel and confirm
 * handlers.
 */
package live.bunch.app.fragments.user_profile.dialogs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel

class ConfirmDeleteAccountFragment: StandardSystemDialogFragment() {
    override val viewModel: ConfirmDeleteAccountViewModel by lazy { core().viewModels.confirmDeleteAccountViewModel(scope, resultProducer()) }

    /**
     * Sets a title, whereas the other confirmation dialogs in this package pass null;
     * requireContext() means this must run while the fragment is attached.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = requireContext().getString(R.string.delete_my_account_confirm_title),
            message = requireContext().getString(R.string.delete_my_account_confirm_message),
            negativeButton = ButtonConfig(
                text = requireContext().getString(R.string.common_go_back),
                onClick = viewModel::onCancelTapped,
            ),
            positiveButton = ButtonConfig(
                text = requireContext().getString(R.string.delete_account_confirm_button_title),
                onClick = viewModel::onConfirmTapped,
            ),
        )
    }
}
