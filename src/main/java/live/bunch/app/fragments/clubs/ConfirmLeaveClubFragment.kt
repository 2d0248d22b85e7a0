/*
 * Asks the user to confirm leaving a club in a system dialog whose title and description both
 * include the club name from the navigation arguments. config builds the text and two buttons,
 * sending confirm to onLeaveTapped and cancel to onCancelTapped. Both go to a lazily created view
 * model built from scope and a result producer.
 */
package live.bunch.app.fragments.clubs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig.ButtonConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModel

class ConfirmLeaveClubFragment : StandardSystemDialogFragment() {

    override val viewModel: ConfirmLeaveClubViewModel by lazy {
        core().viewModels.confirmLeaveClub(scope, resultProducer())
    }

    override fun config(): SystemDialogConfig {
        // The same club name argument fills the placeholder in both the title and the description
        // strings.
        val title = getString(R.string.confirm_leave_club_title, args.clubName)
        val description = getString(R.string.confirm_leave_club_description, args.clubName)
        val confirm = ButtonConfig(
            text = getString(R.string.common_confirm_leave),
            onClick = viewModel::onLeaveTapped
        )
        val dismiss = ButtonConfig(
            text = getString(R.string.common_cancel),
            onClick = viewModel::onCancelTapped
        )
        return SystemDialogConfig(title, description, confirm, dismiss)
    }

    /**
     * navArgs resolves on first access, so its place below config does not matter.
     */
    private val args: ConfirmLeaveClubFragmentArgs by navArgs()
}
