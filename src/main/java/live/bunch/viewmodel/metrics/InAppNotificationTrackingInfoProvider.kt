/*
 * Holds the identifiers used for tracking: a required in-app id and a push id that may be null.
 */
package live.bunch.viewmodel.metrics

import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId

interface InAppNotificationTrackingInfoProvider {
    val inAppId: InAppNotificationId
    val pushId: PushNotificationId?
}
