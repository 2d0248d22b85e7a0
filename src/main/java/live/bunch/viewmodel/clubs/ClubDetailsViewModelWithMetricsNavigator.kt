/*
 * A navigator decorator that reports a forward navigation to "ClubDetails" before delegating to
 * the wrapped navigator. Because of that order, the tracker is told even if the delegated call
 * then fails.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.clubs.ClubId

class ClubDetailsViewModelWithMetricsNavigator(
    private val original: ClubDetailsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubDetailsViewModel.Navigator {
    override fun navigateToClubDetails(clubId: ClubId) {
        forwardNavigationTracker.navigatingTo("ClubDetails")
        original.navigateToClubDetails(clubId)
    }
}
