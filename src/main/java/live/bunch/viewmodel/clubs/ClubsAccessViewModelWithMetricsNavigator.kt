/*
 * Records a forward navigation to "ClubsAccess" with the tracker, then delegates to the wrapped
 * navigator.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker

class ClubsAccessViewModelWithMetricsNavigator(
    private val original: ClubsAccessViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubsAccessViewModel.Navigator {
    override fun navigateToClubsAccess() {
        // Tracking comes first, so the event is logged before navigation happens.
        forwardNavigationTracker.navigatingTo("ClubsAccess")
        original.navigateToClubsAccess()
    }
}
