/*
 * A system-style dialog built from a SystemDialogConfig rather than a custom layout, telling the
 * user they cannot chat with someone. The navigation args supply an optional display name for the
 * message. The wave and dismiss buttons each report their tap to a lazily created view model,
 * which gets this dialog's result producer.
 */
package live.bunch.app.fragments.chat

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.UnableToChatErrorViewModel

class UnableToChatErrorFragment : StandardSystemDialogFragment() {

    private val args by navArgs<UnableToChatErrorFragmentArgs>()

    private val lazyViewModel = lazy {
        core().viewModels.unableToChat(resultProducer())
    }

    override val viewModel: UnableToChatErrorViewModel by lazyViewModel

    override fun config(): SystemDialogConfig {
        // A null displayName falls back to the default display-name string, so the message's
        // placeholder is always filled.
        return SystemDialogConfig(
            title = getString(R.string.unable_to_chat_error_title),
            message = getString(
                R.string.unable_to_chat_with_x_error_message,
                args.displayName ?: getString(R.string.unable_to_chat_default_display_name)
            ),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.unable_to_chat_error_wave_button)
            ) {
                viewModel.onWaveTapped()
            },
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_dismiss)
            ) {
                viewModel.onDismissTapped()
            }
        )
    }
}
