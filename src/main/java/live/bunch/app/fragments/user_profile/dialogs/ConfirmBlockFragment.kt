/*
 * Builds an untitled confirmation dialog for blocking a user, naming that user in the message from
 * the name navigation argument. The view model is created lazily through core().viewModels with
 * the dialog's resultProducer(), and config() wires the "nevermind" and "yes block" buttons to its
 * cancel and confirm handlers.
 */
package live.bunch.app.fragments.user_profile.dialogs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel

class ConfirmBlockFragment: StandardSystemDialogFragment() {
    /**
     * Lazy, so the view model is built on first access, at the latest when config() takes its
     * handler references.
     */
    override val viewModel: ConfirmBlockViewModel by lazy { core().viewModels.confirmBlockViewModel(resultProducer()) }

    private val args: ConfirmBlockFragmentArgs by navArgs()

    /**
     * requireContext() throws if the fragment is not attached, so this must only be called while
     * it is.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = null,
            message = requireContext().getString(R.string.friends_confirm_block_message, args.name),
            negativeButton = ButtonConfig(
                text = requireContext().getString(R.string.common_nevermind),
                onClick = viewModel::onCancelTapped,
            ),
            positiveButton = ButtonConfig(
                text = requireContext().getString(R.string.friends_yes_block),
                onClick = viewModel::onConfirmTapped,
            ),
        )
    }
}
