/*
 * Shows a one-button dialog saying the chosen club icon is invalid. The okay tap goes to a lazily
 * built view model, which is created from the base class's scope and resultProducer().
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel

class InvalidClubIconErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: InvalidClubIconErrorViewModel by lazy {
        core().viewModels.invalidClubIconError(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    /**
     * Only a positive button is set here, so this config gives the dialog no cancel button of its
     * own.
     */
    override fun config() = SystemDialogConfig(
        title = getString(R.string.clubs_invalid_club_icon),
        message = getString(R.string.clubs_invalid_club_icon_description),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )
}
