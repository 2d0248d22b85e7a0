/*
 * Shows a one-button dialog saying the club info is invalid. It follows the same pattern as the
 * icon error dialog, except for its strings and its view model factory, which is
 * invalidClubInfoError.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModel

class InvalidClubInfoErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: InvalidClubInfoErrorViewModel by lazy {
        core().viewModels.invalidClubInfoError(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    /**
     * viewModel::onOkayTapped is a bound reference, so building this config creates the lazy view
     * model if it does not exist yet.
     */
    override fun config() = SystemDialogConfig(
        title = getString(R.string.clubs_invalid_club_info),
        message = getString(R.string.clubs_invalid_club_info_description),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )
}
