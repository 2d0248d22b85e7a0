/*
 * Builds an untitled confirmation dialog for reporting a user, with the user's name substituted
 * into the message. The view model comes lazily from core().viewModels with resultProducer(); "no
 * thanks" maps to onCancelTapped and "yes report" to onConfirmTapped.
 */
package live.bunch.app.fragments.user_profile.dialogs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel

class ConfirmReportFragment: StandardSystemDialogFragment() {
    /**
     * Only the name field is read, in config(), to fill the message's format argument.
     */
    private val args: ConfirmUnfriendFragmentArgs by navArgs()

    override val viewModel: ConfirmReportViewModel by lazy { core().viewModels.confirmReportViewModel(resultProducer()) }

    /**
     * Both handlers are bound as method references, which forces the lazy view model to be created
     * when this runs.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = null,
            message = requireContext().getString(R.string.safety_confirm_report_message, args.name),
            negativeButton = ButtonConfig(
                text = requireContext().getString(R.string.common_no_thanks),
                onClick = viewModel::onCancelTapped,
            ),
            positiveButton = ButtonConfig(
                text = requireContext().getString(R.string.safety_yes_report),
                onClick = viewModel::onConfirmTapped,
            ),
        )
    }
}
