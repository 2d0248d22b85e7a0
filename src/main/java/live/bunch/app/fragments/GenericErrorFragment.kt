/*
 * Shows a system-style error dialog with a fixed title, an okay button and a message that may end
 * with debug text taken from the navigation arguments. The debug text is passed from the arguments
 * into the view model, and config() reads it back from there when it builds the message.
 */
package live.bunch.app.fragments

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel

class GenericErrorFragment : StandardSystemDialogFragment() {
    private val args by navArgs<GenericErrorFragmentArgs>()

    /**
     * Lazy, so the navigation arguments are read only when the view model is first used; config()
     * reads it at the latest.
     */
    override val viewModel: GenericErrorViewModel by lazy {
        core().viewModels.genericErrorViewModel(args.debugInfo, resultProducer())
    }

    override fun config(): SystemDialogConfig {
        val title = getString(R.string.generic_error_title)

        // With debugInfo "timeout" the message becomes "<message>: timeout"; with null the plain
        // message is kept.
        val body = getString(R.string.generic_error_message).let {
            viewModel.debugInfo?.let { info -> "$it: $info" } ?: it
        }

        val button = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped,
        )

        return SystemDialogConfig(
            title = title,
            message = body,
            positiveButton = button,
        )
    }
}
