/*
 * Posts and manages a single foreground notification for a Service, with one mic-toggle action. On
 * creation it registers a low-importance channel on Android O and later. showStickyNotification
 * builds the notification, posts it under id 100, then promotes the service to the foreground with
 * that same id. cancel undoes both steps. The content intent is fetched from the supplied provider
 * on every build, and the mic action's intent comes from OverlayService.retrieveOverlayAction.
 */
package live.bunch.overlay.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.Toast
import co.touchlab.kermit.Logger
import live.bunch.overlay.R
import live.bunch.overlay.service.OverlayService

internal class AndroidNotificationHelper(private val service: Service, private val contentIntentProvider: () -> PendingIntent) : NotificationHelper {
    private val log = Logger.withTag("NotificationHelper")
    /**
     * Reads context, a getter over service with no backing field, so it works here even though it
     * is declared below.
     */
    private val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Last notification built by showStickyNotification; null until the first call.
     */
    private var notification: Notification? = null

    private val context: Context
        get() {
            return service
        }

    init {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            // Creates the channel only once; later instances reuse the existing one.
            if (notificationManager.getNotificationChannel("bunch_notif_channel") == null) {
                val channel = NotificationChannel("bunch_notif_channel",
                        "Bunch",
                        NotificationManager.IMPORTANCE_LOW)
                channel.enableLights(false)
                channel.enableVibration(false)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    override fun cancel() {
        // Cancels id 100, then stopForeground(true) also removes the notification tied to the
        // foreground state.
        notificationManager.cancel(100)
        service.stopForeground(true)
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showStickyNotification(micMuted: Boolean, usingFrontCamera: Boolean, title: String?, text: String?): Boolean {
        // Null title or text become empty strings; the builder then falls back to the default
        // title resource and omits a blank text.
        notification = notificationBuilder(service, micMuted, usingFrontCamera, title ?: "", text ?: "").build()
        notify(100, notification!!)
        // A posting failure above is only logged, so the result reports only whether
        // startForeground succeeded.
        return try {
            service.startForeground(100, notification)
            true
        } catch (e: RuntimeException) {
            log.w("Error starting foreground notification $e")
            false
        }

    }

    /**
     * Wraps notify so a RuntimeException from the system is logged instead of thrown to the
     * caller.
     */
    private fun notify(notificationId: Int, notification: Notification) {
        try {
            notificationManager.notify(notificationId, notification)
        } catch (e: RuntimeException) {
            log.w("Error posting notification $e")
        }

    }

    private fun notificationBuilder(context: Context, micMuted: Boolean, usingFrontCamera: Boolean, title: String, text: String): Notification.Builder {
        val builder = if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            Notification.Builder(context, "bunch_notif_channel")
        } else {
            Notification.Builder(context)
        }

        // Called on every build, so each notification carries the provider's current
        // PendingIntent.
        val intent = contentIntentProvider()
        builder.setSmallIcon(R.drawable.notification_icon)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(intent)
                .setContentTitle(title.ifBlank { context.getString(R.string.notification_title) })

        if (text.isNotBlank()) {
            builder.setContentText(text)
        }

        // The icon shows the current state, so when muted the action displays mic-off.
        val micIcon = if (micMuted) R.drawable.baseline_mic_off_black_24 else R.drawable.baseline_mic_black_24

        builder.addAction(Notification.Action.Builder(Icon.createWithResource("", micIcon),
                context.getString(R.string.notification_action_mic),
                OverlayService.retrieveOverlayAction(context, "live.bunch.overlay.service_command.toggle_mic")).build())

        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            val mediaStyle = Notification.MediaStyle()
            // Index 0 is the mic action, the only action added, so it stays visible in the
            // collapsed view.
            mediaStyle.setShowActionsInCompactView(0)
            builder.setStyle(mediaStyle)
        }

        return builder
    }
}
