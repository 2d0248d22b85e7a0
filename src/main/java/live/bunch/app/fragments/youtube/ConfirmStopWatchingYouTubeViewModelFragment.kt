/*
 * Shows a two-button system dialog asking the user to confirm stopping YouTube watching, with the
 * title, message and button labels taken from string resources. The confirm button forwards to the
 * view model's onConfirmTapped and the go-back button to onCancelTapped, so the dialog only relays
 * taps. The view model comes from the core view-model factory, built with this fragment's scope
 * and result producer.
 */
package live.bunch.app.fragments.youtube

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel

class ConfirmStopWatchingYouTubeViewModelFragment : StandardSystemDialogFragment() {
    /**
     * Built on first access and then reused for the life of this fragment instance, so both button
     * handlers act on the same view model.
     */
    override val viewModel: ConfirmStopWatchingYouTubeViewModel by lazy {
        core().viewModels.confirmStopWatchingYouTube(
            scope = scope,
            resultProducer = resultProducer()
        )
    }
    /**
     * Every text goes through getString, so this must only run while the fragment is attached to a
     * context.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.youtube_confirm_stop_watching_title),
            message = getString(R.string.youtube_confirm_stop_watching_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.youtube_confirm_stop_watching_confirm_button),
                onClick = { viewModel.onConfirmTapped() }
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(live.bunch.group.video.chat.party.games.R.string.common_go_back),
                onClick = { viewModel.onCancelTapped() }
            )
        )
    }
}
