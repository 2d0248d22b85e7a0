/*
 * Wraps a club-membership-required navigator so the forward navigation is reported to the tracker
 * before the wrapped navigator opens the dialog.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class ClubMembershipRequiredErrorViewModelWithMetricsNavigator(
  private val original: ClubMembershipRequiredErrorViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : ClubMembershipRequiredErrorViewModel.Navigator {
  override fun navigateToClubMembershipRequired() {
    // The name matches the screen segment used by the metrics view model's path.
    forwardNavigationTracker.navigatingTo("ClubMembershipRequiredError")
    original.navigateToClubMembershipRequired()
  }
}
