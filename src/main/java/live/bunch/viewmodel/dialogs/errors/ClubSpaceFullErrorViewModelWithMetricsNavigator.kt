/*
 * Reports forward navigation to the club-space-full dialog to the tracker, then lets the wrapped
 * navigator open it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class ClubSpaceFullErrorViewModelWithMetricsNavigator(
  private val original: ClubSpaceFullErrorViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubSpaceFullErrorViewModel.Navigator {
  override fun navigateToClubSpaceFull() {
    forwardNavigationTracker.navigatingTo("ClubSpaceFullError")
    original.navigateToClubSpaceFull()
  }
}
