/*
 * Builds a two-button system dialog that asks the user to confirm clearing chat history. The
 * message is formatted with the name carried in the navigation arguments. Confirm and cancel both
 * go to the view model.
 */
package live.bunch.app.fragments.chat

import androidx.navigation.fragment.navArgs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel

class ConfirmClearChatHistoryFragment : StandardSystemDialogFragment() {
    override val viewModel: ConfirmClearChatHistoryViewModel by lazy { core().viewModels.confirmClearChatHistory(resultProducer()) }

    /**
     * Resolved from the fragment's arguments on first use, which happens inside config() when it
     * reads args.name.
     */
    private val args by navArgs<ConfirmClearChatHistoryFragmentArgs>()

    /**
     * Calls requireContext(), so config() must run while the fragment is attached. args.name is
     * passed as the format argument to the title string.
     */
    override fun config() = SystemDialogConfig(
        message = requireContext().getString(R.string.confirm_clear_chat_history_title, args.name),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = requireContext().getString(R.string.confirm_clear_chat_history_confirm),
            onClick = viewModel::onConfirmTapped
        ),
        negativeButton = SystemDialogConfig.ButtonConfig(
            text = requireContext().getString(R.string.common_go_back),
            onClick = viewModel::onCancelTapped
        )
    )
}
