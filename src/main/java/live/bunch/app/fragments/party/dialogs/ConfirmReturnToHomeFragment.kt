/*
 * Shows a system-style dialog described by a config: a message and two buttons whose clicks call
 * the view model through method references. The view model is created lazily with this fragment's
 * result producer and scope. config() reads string resources through requireContext(), so it must
 * only run while the fragment is attached.
 */
package live.bunch.app.fragments.party.dialogs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel

class ConfirmReturnToHomeFragment : StandardSystemDialogFragment() {
    /**
     * The bound references in config() evaluate viewModel, so building the config also creates the
     * view model.
     */
    override val viewModel: ConfirmReturnToHomeViewModel by lazy {
        core().viewModels.confirmReturnToHome(resultProducer(), scope)
    }

    // No title; the question is shown as the dialog message
    override fun config() = SystemDialogConfig(
        message = requireContext().getString(R.string.confirm_return_to_home_title),
        negativeButton = ButtonConfig(
            text = requireContext().getString(R.string.common_no_thanks),
            onClick = viewModel::onCancelTapped
        ),
        positiveButton = ButtonConfig(
            text = requireContext().getString(R.string.confirm_return_to_home_confirm_title),
            onClick = viewModel::onConfirmTapped
        )
    )
}
