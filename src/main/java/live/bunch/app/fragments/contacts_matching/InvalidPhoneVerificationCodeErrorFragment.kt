/*
 * Shows a system-style error dialog for a wrong verification code, described by a config holding a
 * localized message and a single positive button.
 */
package live.bunch.app.fragments.contacts_matching

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModel

class InvalidPhoneVerificationCodeErrorFragment : StandardSystemDialogFragment() {
    override val viewModel by lazy {
        core().viewModels.invalidPhoneVerificationCodeError(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    /**
     * Reads strings through requireContext, so it must run while the fragment is attached; the
     * try-again click is handed to the view model, which decides what follows.
     */
    override fun config(): SystemDialogConfig {
        val message = requireContext().getString(R.string.invalid_confirmation_code_error_message)
        val button = SystemDialogConfig.ButtonConfig(
            text = requireContext().getString(R.string.common_try_again),
            onClick = viewModel::onTryAgainTapped
        )

        return SystemDialogConfig(
            message = message,
            positiveButton = button
        )
    }
}
