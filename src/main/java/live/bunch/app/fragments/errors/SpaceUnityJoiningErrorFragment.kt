/*
 * Shows a non-cancelable dialog saying the space could not be joined, with one okay button handled
 * by the view model; unlike the retry variant, it offers no try-again or cancel button.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel

class SpaceUnityJoiningErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: SpaceUnityJoiningErrorViewModel by lazy {
        core().viewModels.spaceUnityJoiningErrorViewModel(resultProducer())
    }

    /**
     * Uses the same title and message as the retry dialog; only the single okay button and its
     * handler differ.
     */
    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = getString(R.string.space_unable_to_join),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )

    /**
     * With cancellation off, back presses and taps outside the dialog do not close it, so closing
     * it depends on the okay callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

}
