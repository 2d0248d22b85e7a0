/*
 * Wraps an AccountBanViewModel.Navigator so that each navigation to the account ban screen is
 * reported to the ForwardNavigationTracker before it is delegated.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.safety.AccountRestrictionDetails

internal class AccountBanViewModelWithMetricsNavigator(
    private val original: AccountBanViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AccountBanViewModel.Navigator {
    override fun navigateToAccountBan(accountTempBanDetails: AccountRestrictionDetails.AccountTempBanDetails) {
        // The destination name is fixed and does not depend on the ban details passed in.
        forwardNavigationTracker.navigatingTo("AccountBan")
        return original.navigateToAccountBan(accountTempBanDetails)
    }
}
