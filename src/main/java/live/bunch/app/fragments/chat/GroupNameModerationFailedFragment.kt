/*
 * Shows a system dialog saying a group name could not be saved because it failed moderation. Its
 * one Okay button reports back through the view model.
 */
package live.bunch.app.fragments.chat

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel

class GroupNameModerationFailedFragment : StandardSystemDialogFragment() {

    override val viewModel by lazy {
        core().viewModels.groupNameModerationFailedViewModel(resultProducer())
    }

    /**
     * The strings are resolved through requireContext, so config() must only be called while the
     * fragment is attached; otherwise requireContext throws IllegalStateException.
     */
    override fun config() = SystemDialogConfig(
        title = requireContext().getString(R.string.group_chat_unable_to_save_name),
        message = requireContext().getString(R.string.group_chat_name_failed_moderation_error),
        positiveButton = SystemDialogConfig.ButtonConfig(requireContext().getString(R.string.common_okay)) {
            // The view model is first built here, on the tap, unless the base class reads it
            // earlier.
            viewModel.onOkayTapped()
        }
    )
}
