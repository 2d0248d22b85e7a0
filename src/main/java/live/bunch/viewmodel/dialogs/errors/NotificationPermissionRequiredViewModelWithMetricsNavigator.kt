/*
 * Forwards navigation to the notification permission dialog after telling the forward navigation
 * tracker the fixed destination name, regardless of any parent path.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class NotificationPermissionRequiredViewModelWithMetricsNavigator(
    private val original: NotificationPermissionRequiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : NotificationPermissionRequiredViewModel.Navigator {

    override fun navigateToNotificationPermissionRequired() {
        forwardNavigationTracker.navigatingTo("NotificationPermissionRequired")
        original.navigateToNotificationPermissionRequired()
    }
}
