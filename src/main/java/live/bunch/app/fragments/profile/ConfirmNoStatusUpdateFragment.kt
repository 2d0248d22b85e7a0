/*
 * Shows a yes/no system dialog asking the user to confirm leaving without a status. The dialog's
 * title, message and two buttons come from a SystemDialogConfig, and each button hands its tap to
 * ConfirmNoStatusUpdateViewModel.
 */
package live.bunch.app.fragments.profile

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.profile.statusprofile.ConfirmNoStatusUpdateViewModel

class ConfirmNoStatusUpdateFragment : StandardSystemDialogFragment() {

    /**
     * Created on first access, which config() triggers when it takes the onClick method
     * references; it is given the fragment's scope and resultProducer().
     */
    override val viewModel: ConfirmNoStatusUpdateViewModel by lazy {
        core().viewModels.confirmNoStatusUpdateViewModel(
            scope,
            resultProducer(),
        )
    }

    /**
     * Confirm carries the add-status label and cancel carries the exit label, and both handlers
     * are bound to the same lazily created viewModel.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.common_are_you_sure),
            message = getString(R.string.confirm_no_status_update),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.add_status),
                onClick = viewModel::onConfirmTapped,
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_exit),
                onClick = viewModel::onCancelTapped,
            ),
        )
    }
}
