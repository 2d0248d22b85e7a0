/*
 * Builds an untitled confirmation dialog for removing a friend, naming them from the name
 * navigation argument. config() binds "nevermind" to the view model's cancel handler and "yes
 * remove" to its confirm handler; the view model is created lazily from core().viewModels with
 * resultProducer().
 */
package live.bunch.app.fragments.user_profile.dialogs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel

class ConfirmUnfriendFragment: StandardSystemDialogFragment() {
    override val viewModel: ConfirmUnfriendViewModel by lazy { core().viewModels.confirmUnfriendViewModel(resultProducer()) }

    /**
     * navArgs() reads the arguments bundle on first access, so args.name is resolved only when
     * config() builds the message.
     */
    private val args: ConfirmUnfriendFragmentArgs by navArgs()

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = null,
            message = requireContext().getString(R.string.friends_confirm_unfriend_message, args.name),
            negativeButton = ButtonConfig(
                text = requireContext().getString(R.string.common_nevermind),
                onClick = viewModel::onCancelTapped,
            ),
            positiveButton = ButtonConfig(
                text = requireContext().getString(R.string.friends_yes_remove),
                onClick = viewModel::onConfirmTapped,
            ),
        )
    }
}
