/*
 * Shows the dialog that appears after a club edit fails. Its try-again and go-back buttons pass
 * taps straight to the view model. The view model is built lazily from the base class's scope and
 * resultProducer(). The bound method references in config() evaluate viewModel, so building the
 * config creates it.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel

class EditClubRetryErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: EditClubRetryErrorViewModel by lazy {
        core().viewModels.editClubRetryError(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    override fun config() = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = getString(R.string.clubs_edit_club_retry_error_message),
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
