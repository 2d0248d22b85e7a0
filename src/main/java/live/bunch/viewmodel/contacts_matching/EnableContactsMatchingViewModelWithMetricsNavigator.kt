/*
 * Wraps a Navigator so that each forward navigation to the enable-contacts-matching screen is
 * reported to the ForwardNavigationTracker before the wrapped navigator runs; its result is
 * returned unchanged.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class EnableContactsMatchingViewModelWithMetricsNavigator(
    private val original: EnableContactsMatchingViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : EnableContactsMatchingViewModel.Navigator {
    override suspend fun navigateToEnableContactsMatching(): NavigationResult<Boolean> = run {
        forwardNavigationTracker.navigatingTo("EnableContactsMatching")
        original.navigateToEnableContactsMatching()
    }
}
