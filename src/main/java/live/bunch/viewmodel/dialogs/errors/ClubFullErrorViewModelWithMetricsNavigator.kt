/*
 * Records forward navigation under "ClubFullError", then opens the screen through the wrapped
 * Navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class ClubFullErrorViewModelWithMetricsNavigator(
    private val original: ClubFullErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ClubFullErrorViewModel.Navigator {

    override fun navigateToClubFull() {
        // The tracked name is "ClubFullError", which differs from the method's "ClubFull".
        forwardNavigationTracker.navigatingTo("ClubFullError")
        original.navigateToClubFull()
    }
}
