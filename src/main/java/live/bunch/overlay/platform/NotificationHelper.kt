/*
 * Contract for toasts and a sticky notification; the implementation returns whether it could enter
 * the foreground.
 */
package live.bunch.overlay.platform

private val NOTIFICATION_CHANNEL = "Bunch"
private val NOTIFICATION_CHANNEL_ID = "bunch_notif_channel"
private const val NOTIFICATION_ID = 100

interface NotificationHelper {
    fun cancel()
    fun showToast(message: String)
    fun showStickyNotification(micMuted: Boolean, usingFrontCamera: Boolean, title: String?, text: String?): Boolean
}
