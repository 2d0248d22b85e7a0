/*
 * Shows a confirm-or-cancel system dialog about turning developer mode off. config() supplies the
 * message and both buttons, and each tap is forwarded to a view model built by the core's view
 * model factory from the fragment's result producer.
 */
package live.bunch.app.fragments.development

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel

class ConfirmDisableDeveloperModeFragment : StandardSystemDialogFragment() {

    /**
     * Built on first read, not when the fragment is constructed. Both click lambdas read it only
     * when tapped, so building the config alone does not create it.
     */
    override val viewModel: ConfirmDisableDeveloperModeViewModel by lazy {
        core().viewModels.confirmDisableDeveloperOptionsViewModel(
            resultProducer()
        )
    }

    override fun config(): SystemDialogConfig = SystemDialogConfig(
        message = getString(R.string.development_disable_dev_mode_message),
        positiveButton = getString(R.string.common_confirm).let { text ->
            SystemDialogConfig.ButtonConfig(
                text,
                onClick = { viewModel.onConfirmTapped() }
            )
        },
        negativeButton = getString(R.string.common_cancel).let { text ->
            SystemDialogConfig.ButtonConfig(
                text,
                onClick = { viewModel.onCancelTapped() }
            )
        }
    )
}
