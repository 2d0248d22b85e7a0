/*
 * Wraps a navigator so each navigation to the main navigation screen is first reported to the
 * forward navigation tracker, then performed by the original.
 */
package live.bunch.viewmodel.main_navigation

import live.bunch.metrics.ForwardNavigationTracker

class MainNavigationViewModelWithMetricsNavigator(
    private val original: MainNavigationViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : MainNavigationViewModel.Navigator {
    override fun navigateToMainNavigation(
        initialTab: MainNavigationViewModel.Tab
    ) {
        forwardNavigationTracker.navigatingTo("MainNavigation")
        original.navigateToMainNavigation(initialTab)
    }
}
