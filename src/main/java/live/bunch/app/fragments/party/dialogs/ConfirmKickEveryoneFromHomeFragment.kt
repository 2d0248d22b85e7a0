/*
 * A system dialog asking whether to kick everyone from home. It has no layout of its own: config()
 * supplies the message and the two labelled buttons, and each button forwards to the view model.
 */
package live.bunch.app.fragments.party.dialogs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel

class ConfirmKickEveryoneFromHomeFragment : StandardSystemDialogFragment() {

	override val viewModel: ConfirmKickEveryoneFromHomeViewModel by lazy {
		core().viewModels.confirmKickEveryoneFromHomeViewModel(resultProducer())
	}

	/**
	 * Calls requireContext(), so it must run while the fragment is attached; otherwise
	 * requireContext() throws IllegalStateException.
	 */
	override fun config() = SystemDialogConfig(
		message = requireContext().getString(R.string.kick_everyone_from_home_message),
		positiveButton = ButtonConfig(requireContext().getString(R.string.yes_kick)) { viewModel.onConfirmTapped() },
		negativeButton = ButtonConfig(requireContext().getString(R.string.common_nevermind)) { viewModel.onCancelTapped() }
	)
}
