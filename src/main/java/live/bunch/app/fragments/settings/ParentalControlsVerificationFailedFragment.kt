/*
 * Shows a single-button system dialog reporting that parental-controls verification failed, with
 * Try again forwarded to the view model.
 */
package live.bunch.app.fragments.settings

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel

class ParentalControlsVerificationFailedFragment : StandardSystemDialogFragment() {
    override val viewModel: ParentalControlsVerificationFailedViewModel by lazy {
        // resultProducer() is passed by position here, unlike the named arguments in the sibling
        // dialogs. It must therefore stay the second parameter of the factory.
        core().viewModels.parentalControlsVerificationFailedViewModel(scope = scope, resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.parental_controls_verification_failed),
            message = getString(R.string.parental_controls_verification_failed_description),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_try_again),
                onClick = viewModel::onTryAgainTapped
            ),
        )
    }
}
