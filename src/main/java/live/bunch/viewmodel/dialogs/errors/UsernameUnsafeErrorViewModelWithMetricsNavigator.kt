/*
 * Logs a forward navigation to UsernameUnsafeError, then lets the wrapped navigator show the
 * dialog.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class UsernameUnsafeErrorViewModelWithMetricsNavigator(private val original: UsernameUnsafeErrorViewModel.Navigator,
                                                      private val forwardNavigationTracker: ForwardNavigationTracker
) : UsernameUnsafeErrorViewModel.Navigator {
  override fun navigateToUsernameUnsafeError() {
    // Logged first, so the event is recorded even when navigation throws.
    forwardNavigationTracker.navigatingTo("UsernameUnsafeError")
    original.navigateToUsernameUnsafeError()
  }
}
