package live.bunch.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import live.bunch.core.core
import live.bunch.model.FCMRegistrationToken
import live.bunch.model.RawPushNotification
import org.koin.core.component.get

/** Firebase Cloud Messaging's entry into the app: the device's new token and each arriving push go to the coordinator. */
class PushNotificationsService : FirebaseMessagingService() {
    override fun onNewToken(token: String) =
        core().get<PushNotificationsCoordinator>().onTokenReceived(FCMRegistrationToken(token))

    override fun onMessageReceived(message: RemoteMessage) =
        core().get<PushNotificationsCoordinator>().onPushNotificationReceived(RawPushNotification(message.data))
}
