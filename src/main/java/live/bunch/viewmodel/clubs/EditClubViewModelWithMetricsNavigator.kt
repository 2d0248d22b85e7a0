/*
 * Logs a forward navigation to "EditClub" before delegating. The club id is passed through but
 * left out of the tracked event, and the wrapped navigator's result is returned unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

class EditClubViewModelWithMetricsNavigator(
    private val original: EditClubViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : EditClubViewModel.Navigator {

    override suspend fun navigateToEditClub(clubId: ClubId): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("EditClub")
        return original.navigateToEditClub(clubId)
    }
}
