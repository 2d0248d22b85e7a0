/*
 * Shows a one-button dialog saying a space cannot be joined without club membership. The Okay tap
 * is forwarded to a view model created lazily from scope and the result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel

class ClubMembershipRequiredErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: ClubMembershipRequiredErrorViewModel by lazy {
        core().viewModels.clubMembershipRequiredErrorViewModel(scope, resultProducer())
    }

    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.space_unable_to_join),
        message = getString(R.string.clubs_membership_required_error_message),
        positiveButton = getString(R.string.common_okay).let { text ->
            SystemDialogConfig.ButtonConfig(text, onClick = viewModel::onOkayTapped)
        }
    )
}
