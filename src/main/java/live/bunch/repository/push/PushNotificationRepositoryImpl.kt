/*
 * Launches one coroutine in the given scope per notification and hands it to the listeners in list
 * order, so the caller returns without waiting.
 */
package live.bunch.repository.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.model.PushNotification

internal class PushNotificationRepositoryImpl(
    private val listeners: List<PushNotificationListener>,
    private val scope: CoroutineScope,
) : PushNotificationRepository {
    override fun onPushNotificationReceived(notification: PushNotification) {
        scope.launch {
            // Listeners run one after another, so one that suspends delays the rest.
            listeners.forEach { listener ->
                listener.onPushNotificationReceived(notification)
            }
        }
    }
}
