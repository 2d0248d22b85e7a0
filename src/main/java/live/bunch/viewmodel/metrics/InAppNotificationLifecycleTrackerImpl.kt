/*
 * Reports analytics events when an in-app notification is shown and when it is dismissed. Both
 * events record the notification's in-app id, push id and screen-metadata name. Two maps, both
 * keyed by the notification's diffable key, hold the state between calls. setDismissReason fills
 * one map, onNotificationShown fills the other, and onNotificationDismissed empties both entries
 * for that key. The required order per notification is shown, then setDismissReason, then
 * dismissed.
 */
package live.bunch.viewmodel.metrics

import amplitude.ampli.NotificationsNotificationDismissed
import amplitude.ampli.NotificationsNotificationShown

import kotlin.time.TimeMark
import kotlin.time.TimeSource

import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.lists.DiffableKey

class InAppNotificationLifecycleTrackerImpl(
    private val metricsTracker: MetricsTracker,
    private val timeSource: TimeSource,
) : InAppNotificationLifecycleTracker {

    /**
     * Uses the monotonic clock; the primary constructor lets a test supply its own time source.
     */
    constructor(
        metricsTracker: MetricsTracker
    ) : this(
        metricsTracker = metricsTracker,
        timeSource = TimeSource.Monotonic
    )

    /**
     * Each entry is consumed by a single dismissal. Calling setDismissReason twice before that
     * dismissal keeps only the later reason.
     */
    private val reasons = mutableMapOf<DiffableKey, InAppNotificationLifecycleTracker.DismissReason>()
    private val shownMarks = mutableMapOf<DiffableKey, TimeMark>()

    override fun setDismissReason(
        notification: InAppNotificationViewModel.NotificationItemViewModel,
        reason: InAppNotificationLifecycleTracker.DismissReason
    ) {
        reasons[notification.diffableKey] = reason
    }

    override fun onNotificationShown(notification: InAppNotificationViewModel.NotificationItemViewModel) {
        // The notification must also implement ScreenMetadataProvider, or this cast throws
        // ClassCastException.
        val metadata = (notification as ScreenMetadataProvider).metadata
        // Each notification keeps its own mark, so overlapping notifications are timed separately.
        shownMarks[notification.diffableKey] = timeSource.markNow()
        metricsTracker.track(NotificationsNotificationShown(
            inAppNotificationId = notification.inAppId.rawValue,
            notificationName = metadata.metricsFriendlyInterfaceName,
            pushNotificationId = notification.pushId?.rawValue
        ))
    }

    override fun onNotificationDismissed(notification: InAppNotificationViewModel.NotificationItemViewModel) {
        val metadata = (notification as ScreenMetadataProvider).metadata
        // The reason is removed before the mark is looked up, so a failed mark lookup still uses
        // up the stored reason.
        val reason = reasons.remove(notification.diffableKey)
            ?: throw IllegalStateException("Unknown dismiss reason. Did you forget to call setDismissReason()?")
        // Throws if this notification was not shown since its last dismissal.
        val lastShown = shownMarks.remove(notification.diffableKey)!!
        metricsTracker.track(NotificationsNotificationDismissed(
            dismissReason = when (reason) {
                InAppNotificationLifecycleTracker.DismissReason.USER_GESTURED -> NotificationsNotificationDismissed.DismissReason.USERDISMISSED
                InAppNotificationLifecycleTracker.DismissReason.TIMEOUT -> NotificationsNotificationDismissed.DismissReason.TIMEOUT
                InAppNotificationLifecycleTracker.DismissReason.ACTION_BUTTON_TAPPED -> NotificationsNotificationDismissed.DismissReason.ACTIONBUTTONTAPPED
                InAppNotificationLifecycleTracker.DismissReason.IRRELEVANT -> NotificationsNotificationDismissed.DismissReason.IRRELEVANT
            },
            inAppNotificationId = notification.inAppId.rawValue,
            notificationName = metadata.metricsFriendlyInterfaceName,
            visibilityDurationMs = lastShown.elapsedNow().inWholeMilliseconds.toInt(),
            pushNotificationId = notification.pushId?.rawValue,
        ))
    }
}
