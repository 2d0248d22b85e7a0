/*
 * Shows a system-style dialog saying the passcode was wrong, with try again and cancel buttons
 * that call handlers on a lazily built view model.
 */
package live.bunch.app.fragments.settings

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel

class ParentalControlsIncorrectPasscodeFragment : StandardSystemDialogFragment() {

    override val viewModel by lazy {
        core().viewModels.parentalControlsIncorrectPasscodeViewModel(scope, resultProducer())
    }

    /**
     * getString needs the fragment attached. The button actions are method references, so building
     * this config also creates the view model.
     */
    override fun config() = SystemDialogConfig(
        message = getString(R.string.parental_controls_incorrect_passcode),
        positiveButton = SystemDialogConfig.ButtonConfig(
            getString(R.string.common_try_again),
            viewModel::onTryAgainTapped),
        negativeButton = SystemDialogConfig.ButtonConfig(
            getString(R.string.common_cancel),
            viewModel::onCancelTapped)
    )
}
