/*
 * Wraps a navigator so that each navigation to the account-not-found screen is first reported to
 * the forward navigation tracker.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.metrics.ForwardNavigationTracker

class AccountNotFoundViewModelWithMetricsNavigator(
    private val original: AccountNotFoundViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AccountNotFoundViewModel.Navigator {

    override fun navigateToAccountNotFound() {
        // Reporting happens before the wrapped navigator acts.
        forwardNavigationTracker.navigatingTo("AccountNotFound")
        original.navigateToAccountNotFound()
    }
}
