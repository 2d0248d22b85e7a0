/*
 * Shows a system dialog saying the user has created the maximum number of clubs. The view model is
 * made lazily from the fragment scope and result producer. config builds the title, message and
 * okay button from string resources and sends the button tap to the view model.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModel

class MaxClubsCreatedErrorFragment : StandardSystemDialogFragment() {
    
    override val viewModel: MaxClubsCreatedErrorViewModel by lazy {
        core().viewModels.maxClubsCreatedError(scope, resultProducer())
    }
    
    /**
     * Only a positive button is set, so onOkayTapped is the one handler wired here.
     */
    override fun config() = SystemDialogConfig(
        title = getString(R.string.clubs_max_clubs_created),
        message = getString(R.string.clubs_max_clubs_created_description),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )
    
}
