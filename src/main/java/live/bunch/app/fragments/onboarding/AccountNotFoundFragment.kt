/*
 * Shows a one-button system dialog telling the user that no account was found; tapping okay calls
 * the view model's confirm handler.
 */
package live.bunch.app.fragments.onboarding

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModel

class AccountNotFoundFragment : StandardSystemDialogFragment() {
    override val viewModel: AccountNotFoundViewModel by lazy {
        core().viewModels.accountNotFound(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    override fun config(): SystemDialogConfig {
        val title = getString(R.string.onboarding_account_not_found_title)
        val subtitle = getString(R.string.onboarding_account_not_found_subtitle)
        // The bound reference evaluates viewModel right here, so building this config creates the
        // lazy view model at once, unlike a lambda.
        val confirm = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onConfirmTapped
        )
        // Only a confirm button is passed.
        return SystemDialogConfig(title, subtitle, confirm)
    }
}
