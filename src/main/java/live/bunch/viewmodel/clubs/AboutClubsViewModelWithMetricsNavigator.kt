/*
 * Wraps navigation to the about-clubs screen so the forward-navigation tracker records it before
 * the real navigator runs.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker

class AboutClubsViewModelWithMetricsNavigator(
    private val original: AboutClubsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AboutClubsViewModel.Navigator {
    override suspend fun navigateToAboutClubs() {
        forwardNavigationTracker.navigatingTo("AboutClubs")
        original.navigateToAboutClubs()
    }
}
