/*
 * Declares the contract for timing in-app notifications and reporting them. A dismiss reason must
 * be recorded before each dismissal is reported.
 */
package live.bunch.viewmodel.metrics

import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel

interface InAppNotificationLifecycleTracker {

    /**
     * These are the causes of a dismissal that a caller can record; the implementation maps each
     * one onto an analytics reason.
     */
    enum class DismissReason {
        TIMEOUT,
        USER_GESTURED,
        ACTION_BUTTON_TAPPED,
        IRRELEVANT
    }

    fun setDismissReason(
        notification: InAppNotificationViewModel.NotificationItemViewModel,
        reason: DismissReason
    )

    fun onNotificationShown(notification: InAppNotificationViewModel.NotificationItemViewModel)
    fun onNotificationDismissed(notification: InAppNotificationViewModel.NotificationItemViewModel)
}
