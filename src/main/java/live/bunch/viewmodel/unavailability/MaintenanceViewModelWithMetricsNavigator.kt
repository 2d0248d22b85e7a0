/*
 * Wraps a maintenance navigator so each navigation is also reported to a forward-navigation
 * tracker.
 */
package live.bunch.viewmodel.unavailability

import live.bunch.metrics.ForwardNavigationTracker

class MaintenanceViewModelWithMetricsNavigator(private val original: MaintenanceViewModel.Navigator,
                                               private val forwardNavigationTracker: ForwardNavigationTracker) : MaintenanceViewModel.Navigator {

  override fun navigateToMaintenance() {
    // Runs before delegating, so the tracker hears first.
    forwardNavigationTracker.navigatingTo("Maintenance")
    original.navigateToMaintenance()
  }
}
