/*
 * Shows a system dialog that asks the user to confirm leaving a group chat. Its title, message and
 * both button labels all come from string resources. The confirm and cancel taps go to the view
 * model.
 */
package live.bunch.app.fragments.chat

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel

class ConfirmLeaveChatFragment : StandardSystemDialogFragment() {
    override val viewModel: ConfirmLeaveChatViewModel by lazy { core().viewModels.confirmLeaveChat(resultProducer()) }

    /**
     * Needs no navigation arguments, unlike the clear-history dialog. requireContext() still
     * requires an attached fragment.
     */
    override fun config() = SystemDialogConfig(
        title = requireContext().getString(R.string.group_chat_leave_chat_title),
        message = requireContext().getString(R.string.group_chat_leave_chat_message),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = requireContext().getString(R.string.group_chat_leave_chat_confirm),
            onClick = viewModel::onConfirmTapped,
        ),
        negativeButton = SystemDialogConfig.ButtonConfig(
            text = requireContext().getString(R.string.common_go_back),
            onClick = viewModel::onCancelTapped,
        )
    )
}
