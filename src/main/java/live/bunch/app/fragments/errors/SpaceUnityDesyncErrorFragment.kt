/*
 * Shows a connection-problem dialog for a space whose only button sends the user home through the
 * view model's onGoToMyHomeTapped. onCreate turns off cancellation, so the dialog cannot be
 * dismissed by back press or outside taps.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel

class SpaceUnityDesyncErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: SpaceUnityDeSyncErrorViewModel by lazy {
        core().viewModels.spaceUnityDeSyncErrorViewModel(resultProducer())
    }

    /**
     * Building this config creates the lazy view model, because the callback is a bound method
     * reference and not a deferred lambda.
     */
    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = getString(R.string.there_is_an_issue_with_your_connection_to_this_space),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.go_to_my_home),
            onClick = viewModel::onGoToMyHomeTapped
        )
    )

    /**
     * isCancelable is set after super.onCreate, so back presses and touches outside the dialog no
     * longer dismiss it; closing it depends on the button callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

}
