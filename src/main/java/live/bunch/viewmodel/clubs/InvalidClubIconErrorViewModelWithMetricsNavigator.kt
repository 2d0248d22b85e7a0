/*
 * Decorates an invalid-club-icon error navigator: each call first reports the screen name to the
 * forward navigation tracker, then delegates and returns the wrapped result unchanged.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class InvalidClubIconErrorViewModelWithMetricsNavigator(
  private val original: InvalidClubIconErrorViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : InvalidClubIconErrorViewModel.Navigator {
  override suspend fun navigateToInvalidClubIconError(): NavigationResult<Unit> {
    forwardNavigationTracker.navigatingTo("InvalidClubIconError")
    return original.navigateToInvalidClubIconError()
  }
}
