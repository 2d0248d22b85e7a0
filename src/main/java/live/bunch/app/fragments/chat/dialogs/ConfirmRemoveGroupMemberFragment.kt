/*
 * A system dialog asking the user to confirm removing a group member, whose name comes from the
 * navigation args. The go-back and yes-remove buttons pass method references to the view model's
 * cancel and confirm handlers. The view model is created lazily with this dialog's result
 * producer.
 */
package live.bunch.app.fragments.chat.dialogs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel

class ConfirmRemoveGroupMemberFragment : StandardSystemDialogFragment() {

    private val args by navArgs<ConfirmRemoveGroupMemberFragmentArgs>()
    private val lazyViewModel = lazy {
        core().viewModels.confirmRemoveGroupMember(resultProducer())
    }

    override val viewModel: ConfirmRemoveGroupMemberViewModel by lazyViewModel

    override fun config(): SystemDialogConfig {
        // Read once into a local so the title and message format the same value: a name of "X"
        // fills the placeholder in both strings.
        val name = args.name
        return SystemDialogConfig(
            title = requireContext().getString(R.string.group_chat_confirm_remove_title, name),
            message = requireContext().getString(R.string.group_chat_confirm_remove_message, name),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = requireContext().getString(R.string.common_go_back),
                onClick = viewModel::onCancelTapped
            ),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = requireContext().getString(R.string.group_chat_yes_remove),
                onClick = viewModel::onConfirmTapped
            )
        )
    }
}
