/*
 * Shows a system dialog asking whether to end karaoke, with a confirm button and a go-back button
 * that both report to a view model. The view model is built once, from this fragment's scope and
 * result producer.
 */
package live.bunch.app.fragments.karaoke

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.karaoke.ConfirmEndKaraokeViewModel

class ConfirmEndKaraokeViewModelFragment : StandardSystemDialogFragment() {
    /**
     * The view model is created on first access rather than when the fragment is constructed.
     */
    override val viewModel: ConfirmEndKaraokeViewModel by lazy {
        core().viewModels.confirmEndKaraoke(
            scope,
            resultProducer()
        )
    }

    override fun config(): SystemDialogConfig {
        val title = getString(R.string.karaoke_confirm_end_karaoke_title)
        val subtitle = getString(R.string.karaoke_confirm_end_karaoke_message)
        // Both tap handlers are lambdas, so viewModel is read only when a button is tapped, not
        // while the config is built.
        val confirm = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.youtube_confirm_stop_watching_confirm_button),
            onClick = { viewModel.onConfirmTapped() }
        )
        val cancel = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_go_back),
            onClick = { viewModel.onCancelTapped() }
        )
        return SystemDialogConfig(title, subtitle, confirm, cancel)
    }
}
