/*
 * Shows a non-cancelable error dialog after saving the home theme failed, with Try again and
 * Cancel buttons that forward to a view model obtained from the app core with this fragment's
 * result producer. config() supplies the text and the handlers to the base dialog fragment, and
 * onCreate blocks dismissal so the user has to answer through a button.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel

class HomeThemeSaveFailedRetryErrorFragment : StandardSystemDialogFragment() {

    /**
     * Created on first access and kept, so the two bound method references in config() point at
     * the same view model.
     */
    override val viewModel: HomeThemeSaveFailedRetryErrorViewModel by lazy {
        core().viewModels.homeThemeSaveFailedRetryErrorViewModel(resultProducer = resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.common_something_went_wrong),
            message = getString(R.string.change_home_theme_failed_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                getString(R.string.common_try_again),
                viewModel::onTryAgainTapped
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                getString(R.string.common_cancel),
                viewModel::onCancelTapped
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate; with it false, neither the back key nor an outside tap
        // closes the dialog.
        isCancelable = false
    }

}
