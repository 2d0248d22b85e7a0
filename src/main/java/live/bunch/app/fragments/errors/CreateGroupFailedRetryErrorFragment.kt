/*
 * Shows a non-cancelable error dialog after a group chat could not be created, offering Try again
 * and Cancel, with each button forwarding its tap to a view model built from the app core and this
 * fragment's result producer. The base dialog fragment takes its title, message and handlers from
 * config(), and onCreate stops the dialog from being dismissed without a choice.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel

class CreateGroupFailedRetryErrorFragment : StandardSystemDialogFragment() {

    /**
     * Built lazily on first access and then reused, so both button handlers in config() share one
     * view model instance.
     */
    override val viewModel: CreateGroupChatFailedRetryErrorViewModel by lazy {
        core().viewModels.createGroupFailedRetryErrorViewModel(resultProducer = resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.common_something_went_wrong),
            message = getString(R.string.group_chat_create_failed_message),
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
        // Set after super.onCreate so that back presses and taps outside the dialog cannot dismiss
        // it, leaving the buttons as the way out.
        isCancelable = false
    }

}
