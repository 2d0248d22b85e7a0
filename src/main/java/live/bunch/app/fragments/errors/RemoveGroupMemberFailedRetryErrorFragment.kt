/*
 * Shown when removing a group member fails. "Try again" goes to onTryAgainTapped and "go back"
 * goes to onCancelTapped. The view model gets the fragment's scope and result producer. onCreate
 * turns off cancelling, so the dialog can only be left through one of its two buttons.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel

class RemoveGroupMemberFailedRetryErrorFragment : StandardSystemDialogFragment() {

    // region properties

    override val viewModel: RemoveGroupMemberRetryErrorViewModel by lazy {
        // Unlike the purchase error dialog, this view model also receives the fragment's scope,
        // along with the result producer.
        core().viewModels.removeGroupMemberFailedRetryError(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    // endregion properties

    // region implementation

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.common_something_went_wrong),
            message = getString(R.string.group_chat_remove_member_failed_message),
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

    // endregion implementation

    // region overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set in onCreate, before DialogFragment creates the dialog, so the flag is
        // applied to it. With isCancelable false, the back button cannot dismiss the dialog
        // either.
        super.onCreate(savedInstanceState)

        // Disables clicking outside of the alert to dismiss it
        isCancelable = false
    }

    // endregion overrides

}
