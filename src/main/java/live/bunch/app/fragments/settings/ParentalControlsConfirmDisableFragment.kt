/*
 * Asks the user to confirm turning off parental controls, using the standard system dialog. Its
 * title and description explain the action, and the confirm and cancel buttons forward to the view
 * model. That model is built lazily from the core, with the scope passed before the result
 * producer.
 */
package live.bunch.app.fragments.settings

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel

class ParentalControlsConfirmDisableFragment : StandardSystemDialogFragment() {

    override val viewModel: ParentalControlsConfirmDisableViewModel by lazy {
        core().viewModels.parentalControlsConfirmDisableViewModel(scope, resultProducer())
    }

    /**
     * Unlike a message-only dialog, this config sets a title as well. The trailing comma after the
     * positive button's onClick is allowed Kotlin syntax and has no effect.
     */
    override fun config() = SystemDialogConfig(
        title = getString(R.string.parental_controls_confirm_disable),
        message = getString(R.string.parental_controls_confirm_disable_description),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.parental_controls_confirm_disable_confirm_action),
            onClick = viewModel::onConfirmTapped,
        ),
        negativeButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_cancel),
            onClick = viewModel::onCancelTapped
        )
    )
}
