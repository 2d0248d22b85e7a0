/*
 * Reports a forward navigation to "MyAccount" to the tracker first, then delegates to the wrapped
 * navigator, so the tracker is called even if the navigation that follows fails.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker

class MyAccountViewModelWithMetricsNavigator(
    private val original: MyAccountViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : MyAccountViewModel.Navigator {

    override fun navigateToMyAccount() {
        forwardNavigationTracker.navigatingTo("MyAccount")
        original.navigateToMyAccount()
    }
}
