/*
 * Shows a single-button system dialog explaining that a parental-controls passcode could not be
 * set, with Okay forwarded to the view model.
 */
package live.bunch.app.fragments.settings

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel

class ParentalControlsUnableToSetPasscodeFragment : StandardSystemDialogFragment() {
    override val viewModel: ParentalControlsUnableToSetPasscodeViewModel by lazy {
        core().viewModels.parentalControlsUnableToSetPasscodeViewModel(scope = scope, resultProducer = resultProducer())
    }

    /**
     * No negative button is passed, so the only action offered is Okay. The view model's
     * onOkayTapped handles its outcome.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.parental_controls_unable_to_set_passcode),
            message = getString(R.string.parental_controls_unable_to_set_passcode_description),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_okay),
                onClick = viewModel::onOkayTapped
            ),
        )
    }
}
