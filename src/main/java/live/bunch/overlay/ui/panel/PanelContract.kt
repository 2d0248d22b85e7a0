/*
 * Defines the two-way contract for the call control panel: the view shows mute states for local
 * audio, local video and all remote audio, and the presenter takes click events, passing the
 * actions it does not carry out itself to a Delegate.
 */
package live.bunch.overlay.ui.panel

import android.app.PendingIntent

interface PanelContract {
    interface View {
        val presenter: Presenter?

        fun showMyAudioMuteStatus(muted: Boolean)
        fun showMyVideoMuteStatus(muted: Boolean)
        fun showMuteAllStatus(muted: Boolean)
    }

    interface Presenter {
        /**
         * Hang-up, share, launch and local mute toggles go to this delegate; while it is null
         * those actions are dropped.
         */
        var delegate: Delegate?

        fun onCreate(view: View)
        fun onDestroy()

        fun onToggleMyAudioClick()
        fun onToggleMyVideoClick()
        fun onToggleMuteAllClick()
        fun onHangUpClick()
        fun onShareLinkClick()
        @Throws(PendingIntent.CanceledException::class)
        fun onOpenAppClick()

        interface Delegate {
            fun onToggleMyAudio(presenter: Presenter)
            fun onToggleMyVideo(presenter: Presenter)
            fun onHangUp(presenter: Presenter)
            fun onShareLink(presenter: Presenter)
            @Throws(PendingIntent.CanceledException::class)
            fun onLaunchApp(presenter: Presenter)
        }
    }
}
