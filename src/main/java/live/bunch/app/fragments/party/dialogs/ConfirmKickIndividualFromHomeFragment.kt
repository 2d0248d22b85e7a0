/*
 * A system dialog confirming the kick of one person. It formats that person's name from the
 * navigation arguments into the message, and its yes and never-mind buttons call the view model.
 */
package live.bunch.app.fragments.party.dialogs

import androidx.navigation.fragment.navArgs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel

class ConfirmKickIndividualFromHomeFragment : StandardSystemDialogFragment() {

	/**
	 * Read from the fragment's arguments on first access; navArgs() throws if the fragment was
	 * started without arguments.
	 */
	private val args: ConfirmKickIndividualFromHomeFragmentArgs by navArgs()

	override val viewModel: ConfirmKickIndividualFromHomeViewModel by lazy {
		core().viewModels.confirmKickIndividualFromHomeViewModel(resultProducer())
	}

	override fun config() = SystemDialogConfig(
		message = requireContext().getString(R.string.kick_x_from_home_message, args.name),
		positiveButton = ButtonConfig(requireContext().getString(R.string.yes_kick)) { viewModel.onConfirmTapped() },
		negativeButton = ButtonConfig(requireContext().getString(R.string.common_nevermind)) { viewModel.onCancelTapped() }
	)
}
