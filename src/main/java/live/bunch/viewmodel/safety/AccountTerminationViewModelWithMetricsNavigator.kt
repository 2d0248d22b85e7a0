/*
 * Wraps an AccountTermination navigator so each navigation to that screen is first reported to the
 * forward navigation tracker, then delegated unchanged.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker

class AccountTerminationViewModelWithMetricsNavigator(
    private val original: AccountTerminationViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AccountTerminationViewModel.Navigator {

  override fun navigateToAccountTermination() {
    forwardNavigationTracker.navigatingTo("AccountTermination")
    original.navigateToAccountTermination()
  }
}
