/*
 * Shows a something-went-wrong dialog with an add-members-failed message and Try again or Cancel
 * buttons. Both buttons are routed to a lazily built view model, and onCreate makes the dialog
 * non-cancelable so one of them must be chosen.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel

class AddGroupMembersFailedRetryErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: CreateGroupChatFailedRetryErrorViewModel by lazy {
        core().viewModels.createGroupFailedRetryErrorViewModel(
            resultProducer()
        )
    }

    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = getString(R.string.group_chat_add_members_failed_message),
        positiveButton = getString(R.string.common_try_again).let { text ->
            SystemDialogConfig.ButtonConfig(text, onClick = viewModel::onTryAgainTapped)
        },
        negativeButton = getString(R.string.common_cancel).let { text ->
            SystemDialogConfig.ButtonConfig(text, onClick = viewModel::onCancelTapped)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set after super.onCreate, so back presses and outside taps cannot dismiss the dialog
        // without going through a button.
        isCancelable = false
    }
}
