/*
 * Shows a system-style error dialog with the same title and message strings as the generic error
 * dialog. It takes no navigation arguments and appends no debug text. Its single okay button
 * passes the tap to the view model.
 */
package live.bunch.app.fragments

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel

class OnboardingAuthErrorFragment : StandardSystemDialogFragment() {
    override val viewModel: OnboardingAuthErrorViewModel by lazy {
        core().viewModels.onboardingAuthErrorViewModel(resultProducer())
    }

    override fun config(): SystemDialogConfig {
        val title = getString(R.string.generic_error_title)

        val body = getString(R.string.generic_error_message)

        // The bound reference viewModel::onOkayTapped reads viewModel here, so building the button
        // creates the lazy view model if nothing read it earlier.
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
