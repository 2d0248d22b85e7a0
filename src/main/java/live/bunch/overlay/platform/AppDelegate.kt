/*
 * Host-app hooks for relaunching the app and for hearing of local mute changes.
 */
package live.bunch.overlay.platform

import android.app.PendingIntent

interface AppDelegate {
    val launchIntent: PendingIntent
    @Throws(PendingIntent.CanceledException::class)
    fun launch()
    fun didMuteLocalAudio(muted: Boolean)
    fun didMuteLocalVideo(muted: Boolean)
}
