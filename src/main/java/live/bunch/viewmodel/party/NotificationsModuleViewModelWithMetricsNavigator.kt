/*
 * Decorates a Navigator so each navigation to notifications first records a forward navigation to
 * "NotificationsModule" on the tracker, then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker

class NotificationsModuleViewModelWithMetricsNavigator(
    private val original: NotificationsModuleViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : NotificationsModuleViewModel.Navigator {

    override fun navigateToNotifications() {
        forwardNavigationTracker.navigatingTo("NotificationsModule")
        original.navigateToNotifications()
    }
}
