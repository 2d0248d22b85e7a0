/*
 * Decorates an invalid-club-info error navigator. The screen name is recorded with the forward
 * navigation tracker before delegating, so the record is made whatever the navigation returns.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class InvalidClubInfoErrorViewModelWithMetricsNavigator(
  private val original: InvalidClubInfoErrorViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : InvalidClubInfoErrorViewModel.Navigator {
  override suspend fun navigateToInvalidClubInfoError(): NavigationResult<Unit> {
    forwardNavigationTracker.navigatingTo("InvalidClubInfoError")
    return original.navigateToInvalidClubInfoError()
  }
}
