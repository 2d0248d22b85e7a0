/*
 * Declares the entry points for push events: a new FCM token, a notification received, and a
 * notification opened with a completion callback.
 */
package live.bunch.push

import live.bunch.model.FCMRegistrationToken
import live.bunch.model.RawPushNotification

interface PushNotificationsCoordinator {
    fun onTokenReceived(token: FCMRegistrationToken)
    fun onPushNotificationOpened(
        notification: RawPushNotification,
        onComplete: () -> Unit
    )

    fun onPushNotificationReceived(
        notification: RawPushNotification
    )
}
