package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel

/**
 * An item flow collector which enqueues a notification at
 * the moment a new value appears in the source flow.
 *
 * @param controller An in-app notification controller.
 */
internal class EnqueueNotificationCollector internal constructor(
    private val controller: InAppNotificationController
) : FlowCollector<InAppNotificationViewModel.NotificationItemViewModel?> {
    /**
     * Queues a new item for the in-app displaying.
     *
     * @param value A payload to schedule for the displaying; null schedules nothing.
     */
    override suspend fun emit(value: InAppNotificationViewModel.NotificationItemViewModel?) {
        if (value != null) controller.enqueueNotification(value)
    }
}
