/*
 * Shows a persistent foreground notification while the user is away from the app's screen with the
 * microphone on in a breakout party. In onCreate, connection state, microphone state and current
 * space are combined into the isInPartyWithMicOn flag. An activity binds and hands its lifecycle
 * to Binder.observeLifecycle; without that call no pause or resume events arrive. After that,
 * pause starts the notification if the flag is set, and resume or destroy removes it. The flag
 * turning false also removes it.
 */
package live.bunch.app

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R as CoreRes
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.VideoController

import org.koin.core.component.get

class MicrophoneUsageNotificationService : Service() {

    private companion object

    private val logger = Logger.withTag("MicrophoneUsageNotificationService")

    private val videoController: VideoController
        get() = core().get()

    private val spaceRepository: SpaceRepository
        get() = core().get()

    /**
     * Runs on the main dispatcher, so flag updates happen on the same thread as the lifecycle
     * callbacks. It is cancelled in onDestroy, which ends the collection started in onCreate.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var isInPartyWithMicOn = false

    private fun setInPartyWithMicOn(value: Boolean) {
        // Repeated equal values return early, so logging and stopForeground run only on a change.
        // Turning true starts nothing: the notification waits for the next activity pause.
        if (isInPartyWithMicOn == value) return
        isInPartyWithMicOn = value
        logger.i { "isInPartyWithMicOn = $value" }
        if (!value) {
            stopForeground()
        }
    }

    inner class Binder : android.os.Binder() {

        fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(activityLifecycleObserver)
        }

    }

    private val activityLifecycleObserver = object : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> onActivityResume()
                Lifecycle.Event.ON_PAUSE -> onActivityPause()
                Lifecycle.Event.ON_DESTROY -> {
                    onActivityDestroy()
                    // Dropping the observer on destroy releases the finished owner. A newly
                    // created activity must call observeLifecycle again.
                    source.lifecycle.removeObserver(this)
                }
                else -> Unit
            }
        }

    }

    private fun onActivityDestroy() {
        logger.d { "onActivityDestroy" }
        stopForeground()
    }

    private fun onActivityPause() {
        logger.d { "onActivityPause" }
        if (isInPartyWithMicOn) {
            startForeground()
        }
    }

    private fun onActivityResume() {
        logger.d { "onActivityResume" }
        stopForeground()
    }

    private fun startForeground() {
        logger.i { "startForeground" }

        val notification = Notification.Builder(
            this,
            getString(CoreRes.string.notification_channel_party_updates_id)
        )
            .setContentTitle(getString(CoreRes.string.notification_persistent_microphone_usage_title))
            .setContentText(getString(CoreRes.string.notification_persistent_microphone_usage_description))
            .setSmallIcon(CoreRes.drawable.ic_notification)
            .setColor(getColor(CoreRes.color.bunch_purple))
            .setContentIntent(openAppIntent())
            .build()

        try {
            // The fixed id 1 means each pause replaces the same notification. On newer Android,
            // starting foreground from the background can throw
            // ForegroundServiceStartNotAllowedException, a subclass of IllegalStateException. It
            // is logged here rather than thrown from the lifecycle callback.
            startForeground(1, notification)
        } catch (e: IllegalStateException) {
            logger.e(e) { "ForegroundServiceStartNotAllowedException" }
        }
    }

    private fun stopForeground() {
        logger.i { "stopForeground" }
        // Passing true removes the notification as well. This is also reached on every resume,
        // even when the service was never in the foreground.
        stopForeground(true)
    }

    override fun onCreate() {
        super.onCreate()

        logger.i { "onCreate" }

        scope.launch {
            // True while the microphone is on inside a breakout party that is (re)connecting or connected
            combine(
                videoController.connectionState,
                videoController.localMedia.isMicrophoneEnabled,
                spaceRepository.currentSpace,
            ) { connectionState, isMicOn, currentSpace ->
                if (!isMicOn) false
                else if (currentSpace?.breakoutParty == null) false
                else when (connectionState) {
                    // Connecting and Reconnecting count as in party, so a brief drop keeps the
                    // notification up. Only Disconnected clears it.
                    VideoController.ConnectionState.Connecting -> true
                    VideoController.ConnectionState.Connected -> true
                    VideoController.ConnectionState.Reconnecting -> true
                    VideoController.ConnectionState.Disconnected -> false
                }
            }.collect(::setInPartyWithMicOn)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        logger.i { "onDestroy" }
        scope.cancel()
    }

    override fun onBind(intent: Intent): Binder {
        // Each bind gets a new Binder, but all of them attach the same single observer.
        return Binder()
    }

    private fun openAppIntent(): PendingIntent {
        val launchIntent = Intent(this, MainActivity::class.java)
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent that
        // opens MainActivity.
        return PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

}
