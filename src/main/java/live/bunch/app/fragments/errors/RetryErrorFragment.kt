/*
 * A generic retry dialog with no title. Its allowCancel navigation argument controls both whether
 * a cancel button appears and whether the dialog can be dismissed without a button. config() sets
 * isCancelable as a side effect, so the flag follows the view model's isCancelAllowed each time
 * the dialog is configured.
 */
package live.bunch.app.fragments.errors

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel

class RetryErrorFragment : StandardSystemDialogFragment() {
    
    // region properties

    private val args by navArgs<RetryErrorFragmentArgs>()

    override val viewModel: RetryErrorViewModel by lazy {
        // allowCancel is passed into the view model, and config() reads it back through
        // isCancelAllowed rather than from args.
        core().viewModels.retryErrorViewModel(
            allowCancel = args.allowCancel,
            resultProducer = resultProducer()
        )
    }

    // endregion properties

    // region implementation

    override fun config(): SystemDialogConfig {
        // Example: allowCancel = false gives isCancelable = false and a null negative button,
        // leaving "try again" as the only way out.
        isCancelable = viewModel.isCancelAllowed
        return SystemDialogConfig(
            title = null,
            message = getString(R.string.generic_error_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_try_again),
                onClick = viewModel::onTryAgainTapped
            ),
            negativeButton = if (viewModel.isCancelAllowed) {
                SystemDialogConfig.ButtonConfig(
                    text = getString(R.string.common_cancel),
                    onClick = viewModel::onCancelTapped
                )
            } else {
                null
            }
        )
    }

    // endregion implementation
    
}
