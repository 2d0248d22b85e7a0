/*
 * Shows a system-style dialog with a title, a description and a single okay button. The button's
 * tap goes to a view model created lazily with this fragment's result producer.
 */
package live.bunch.app.fragments.party.dialogs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel

class MissedPartyDialogFragment : StandardSystemDialogFragment() {
    override val viewModel: MissedPartyDialogViewModel by lazy {
        core().viewModels.missedPartyDialogViewModel(resultProducer())
    }

    /**
     * The config has no negative button. The okay reference captures viewModel, so building the
     * config creates it. requireContext() means this must run while the fragment is attached.
     */
    override fun config() = SystemDialogConfig(
        title = requireContext().getString(R.string.just_missed_title),
        message = requireContext().getString(R.string.just_missed_description),
        positiveButton = ButtonConfig(
            text = requireContext().getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped,
        )
    )
}
