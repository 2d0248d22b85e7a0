/*
 * Shows a purchase-failure dialog with two choices: "try again" calls onRetryTapped and "go back"
 * calls onCancelTapped on the view model. The button handlers are lambdas, so they read viewModel
 * only when tapped, not when config() builds the dialog.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.shop.PurchaseErrorViewModel

class PurchaseErrorFragment : StandardSystemDialogFragment() {

    /**
     * Built by the core's view model factory with this fragment's result producer. Being lazy, it
     * is created on first access and then reused.
     */
    override val viewModel: PurchaseErrorViewModel by lazy {
        core().viewModels.purchaseError(resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.purchase_error_title),
            message = getString(R.string.purchase_error_description),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_try_again),
                onClick = { viewModel.onRetryTapped() }
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_go_back),
                onClick = { viewModel.onCancelTapped() }
            )
        )
    }
    
}
