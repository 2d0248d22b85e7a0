/*
 * Shows a non-cancelable join-failure dialog with a try-again button and an optional cancel
 * button. The navigation argument allowCancel flows into the view model, and config() asks the
 * view model whether to add the cancel button. The argument therefore reaches the UI only through
 * the view model.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel

class SpaceUnityJoiningRetryErrorFragment : StandardSystemDialogFragment() {

    /**
     * Parsed lazily from the fragment's arguments on first access; reading it fails if the
     * arguments lack allow_cancel.
     */
    private val args by navArgs<SpaceUnityJoiningRetryErrorFragmentArgs>()

    override val viewModel: SpaceUnityJoiningRetryErrorViewModel by lazy {
        core().viewModels.spaceUnityJoiningRetryErrorViewModel(
            allowCancel = args.allowCancel,
            resultProducer = resultProducer()
        )
    }

    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = getString(R.string.space_unable_to_join),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_try_again),
            onClick = viewModel::onTryAgainTapped
        ),
        negativeButton = if (viewModel.isCancelAllowed) SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_cancel),
            onClick = viewModel::onCancelTapped
        ) else null,
    )

    /**
     * This is independent of allowCancel: even when a cancel button is shown, back presses and
     * outside taps still do not close the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

}
