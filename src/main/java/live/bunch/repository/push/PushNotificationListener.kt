/*
 * Declares a suspending callback that takes one push notification.
 */
package live.bunch.repository.push

import live.bunch.model.PushNotification

interface PushNotificationListener {
    suspend fun onPushNotificationReceived(notification: PushNotification)
}
