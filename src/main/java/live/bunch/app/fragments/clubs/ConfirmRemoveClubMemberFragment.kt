/*
 * Asks for confirmation before a club member is removed. config() puts the display name from the
 * navigation arguments into the message and wires the remove and cancel buttons to the view model,
 * which is built lazily from scope and resultProducer() the first time it is read.
 */
package live.bunch.app.fragments.clubs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModel

class ConfirmRemoveClubMemberFragment : StandardSystemDialogFragment() {

    override val viewModel: ConfirmRemoveClubMemberViewModel by lazy {
        core().viewModels.confirmRemoveClubMember(scope, resultProducer())
    }

    private val args by navArgs<ConfirmRemoveClubMemberFragmentArgs>()

    override fun config(): SystemDialogConfig {
        // The display name is formatted into the description string resource, so the message names
        // the member being removed.
        val description = getString(R.string.confirm_remove_club_member_description, args.displayName)
        // The buttons take method references, so reading viewModel here may be its first access
        // and may create it.
        val removeConfig = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_confirm_remove),
            onClick = viewModel::onRemoveTapped
        )
        val cancelConfig = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_cancel),
            onClick = viewModel::onCancelTapped
        )
        return SystemDialogConfig(
            message = description,
            positiveButton = removeConfig,
            negativeButton = cancelConfig
        )
    }
}
