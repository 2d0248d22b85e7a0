/*
 * Records a forward navigation to "ChangeClubIcon" with the ForwardNavigationTracker and then
 * delegates to the wrapped navigator, returning its NavigationResult unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * A Decorator for [ChangeClubIconViewModel.Navigator] that will report metrics on forward navigation
 *
 */
internal class ChangeClubIconViewModelWithMetricsNavigator(
    private val original: ChangeClubIconViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ChangeClubIconViewModel.Navigator {

    override suspend fun navigateToChangeClubIcon(icon: ClubIcon): NavigationResult<ClubIcon> {
        // Recorded before the suspending call, so it is logged even if navigation later fails or
        // is cancelled.
        forwardNavigationTracker.navigatingTo("ChangeClubIcon")
        return original.navigateToChangeClubIcon(icon)
    }
}
