/*
 * Decorates a Navigator so that navigation to SelectActivity is reported to the forward-navigation
 * tracker before delegating.
 */
package live.bunch.viewmodel.activity

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.activity.SelectActivityViewModel.Navigator
import live.bunch.viewmodel.activity.SelectActivityViewModel.Result
import live.bunch.viewmodel.navigation.NavigationResult

class SelectActivityViewModelWithMetricsNavigator(
    private val original: Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : Navigator {
  override suspend fun navigateToSelectActivity(): NavigationResult<Result> {
    // This runs before the delegate call, so navigation is recorded even if the original navigator
    // throws.
    forwardNavigationTracker.navigatingTo("SelectActivity")
    return original.navigateToSelectActivity()
  }
}
