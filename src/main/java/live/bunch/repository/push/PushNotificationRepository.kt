package live.bunch.repository.push

import live.bunch.model.PushNotification

/**
 * Fans incoming push payloads out to listeners.
 */
interface PushNotificationRepository {

    /**
     * The notification payload is passed down to the registered listeners, which
     * determine whether to respond to it or not.
     */
    fun onPushNotificationReceived(notification: PushNotification)
}
