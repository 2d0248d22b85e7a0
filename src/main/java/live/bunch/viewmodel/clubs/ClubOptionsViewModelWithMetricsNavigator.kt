package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * MetricsWrapper for [ClubOptionsViewModel.Navigator] supports automatic metrics collection for screen navigation
 * using the [ForwardNavigationTracker].
 */
class ClubOptionsViewModelWithMetricsNavigator(
    private val original: ClubOptionsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubOptionsViewModel.Navigator {

    /**
     * records the navigation and redirects the call to the underlying [original] Navigator.
     */
    override suspend fun navigateToClubOptions(clubId: ClubId): NavigationResult<ClubOptionsViewModel.Choice> {

        // record the navigation
        forwardNavigationTracker.navigatingTo("ClubOptions")

        // fire off the action call and wait for the result
        return original.navigateToClubOptions(clubId)
    }
}
