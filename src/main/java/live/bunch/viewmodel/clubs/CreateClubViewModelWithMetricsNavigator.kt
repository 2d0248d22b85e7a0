/*
 * Decorates a CreateClubViewModel.Navigator so that each navigation to club creation is first
 * reported to a ForwardNavigationTracker, then delegated, with the wrapped result returned
 * unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

class CreateClubViewModelWithMetricsNavigator(
    private val original: CreateClubViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : CreateClubViewModel.Navigator {
    override suspend fun navigateToCreateClub(): NavigationResult<ClubId> {
        forwardNavigationTracker.navigatingTo("CreateClub")
        return original.navigateToCreateClub()
    }
}
