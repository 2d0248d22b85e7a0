/*
 * Shows a "something went wrong" system dialog whose Try again button calls the view model's
 * onTryAgainTapped and whose Go back button calls onCancelTapped. The view model is built lazily
 * from the app core with this fragment's scope and result producer, so the first access to it
 * creates it. config only wires those handlers and the dialog text.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel

class CreateClubRetryErrorFragment : StandardSystemDialogFragment() {
    override val viewModel by lazy {
        core().viewModels.createClubRetryError(
            scope,
            resultProducer()
        )
    }

    /**
     * The button handlers are method references to the view model, so calling this builds the lazy
     * view model if it does not exist yet.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.common_something_went_wrong),
            message = getString(R.string.clubs_create_club_retry_error_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_try_again),
                onClick = viewModel::onTryAgainTapped
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_go_back),
                onClick = viewModel::onCancelTapped
            )
        )
    }
}
