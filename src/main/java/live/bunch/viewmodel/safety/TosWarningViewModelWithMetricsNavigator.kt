/*
 * Wraps a TosWarning navigator so that every navigation to the warning screen is reported to the
 * forward navigation tracker before it is delegated.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker

class TosWarningViewModelWithMetricsNavigator(
  private val original: TosWarningViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : TosWarningViewModel.Navigator {

  override fun navigateToTosWarning() {
    forwardNavigationTracker.navigatingTo("TosWarning")
    original.navigateToTosWarning()
  }
}
