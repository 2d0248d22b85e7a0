package live.bunch.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import live.bunch.model.InAppNotificationEvent
import live.bunch.platform.NetworkStatusHelper
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reports lost connectivity as an in-app notification once the app first becomes active, but only
 * if the outage outlasts a short delay.
 */
class NetworkStatusCoordinatorImpl : NetworkStatusCoordinator, AppActiveDependency, KoinComponent {

    private val networkStatusHelper: NetworkStatusHelper by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val scope: CoroutineScope by inject()

    override fun onAppFirstBecameActive() {
        scope.launch {
            // collectLatest cancels a pending delay when a new status arrives, so reconnecting
            // within five seconds suppresses the message.
            networkStatusHelper.isConnectedToNetwork.collectLatest { isConnectedToNetwork ->
                if (isConnectedToNetwork) return@collectLatest

                // Since we're disconnected, wait a while and show the disconnected message.
                // This way, if the connection comes back within the delay, no need to show
                // the message at all.
                delay(5000)
                // Sent once per disconnect emission; repeated false values each start a fresh
                // delay.
                inAppNotificationHandler.send(InAppNotificationEvent.NetworkDisconnected)
            }
        }
    }

    companion object
}
