/*
 * Shows a fixed club-not-found system dialog whose single OK button goes to a view model from the
 * core.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel

public class ClubNotFoundFragment : StandardSystemDialogFragment() {

    override fun config() = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = getString(R.string.club_not_found),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )

    /**
     * Created only on first access, such as the bound onOkayTapped reference in config(), and the
     * same instance is reused after that.
     */
    override val viewModel: ClubNotFoundErrorViewModel by lazy { core().viewModels.clubNotFound(scope, resultProducer()) }

}
