/*
 * Defines the contract between a main overlay presenter and its view, with a delegate for actions
 * the presenter passes outward. The presenter attaches to a view in `onCreate`, receives click and
 * preview lifecycle events, and drives the view through per-id calls. Expanding, collapsing,
 * inviting and toggling the local user's audio or video go to the delegate.
 */
package live.bunch.overlay.ui.main

import androidx.annotation.FloatRange
import live.bunch.overlay.ui.video.VideoPreview

interface MainContract {

    interface Presenter {

        var delegate: Delegate?

        fun onCreate(view: View)

        fun onDestroy()

        fun onViewClicked()

        fun onBackPressed()

        fun onPreviewAdded(vp: VideoPreview)

        fun onPreviewRemoved(vp: VideoPreview)

        fun onPreviewClick(vp: VideoPreview)

        fun onPreviewToggleAudioClick(vp: VideoPreview)

        fun onPreviewToggleVideoClick(vp: VideoPreview)

        fun onInvitePlaceholderClick()

        /**
         * Receives the presenter itself in each callback, so one delegate can tell several
         * presenters apart.
         */
        interface Delegate {

            fun onShowExpandedView(presenter: Presenter)

            fun onHideExpandedView(presenter: Presenter)

            fun onInviteFriends(presenter: Presenter)

            fun onToggleMyAudio(presenter: Presenter)

            fun onToggleMyVideo(presenter: Presenter)

        }
    }

    interface View {

        val presenter: Presenter?

        val expanded: Boolean

        fun addPreview(vp: VideoPreview)

        fun removePreview(vp: VideoPreview)

        /**
         * Previews are addressed by an integer id here, while add and remove take the
         * `VideoPreview` object.
         */
        fun bringPreviewToFront(id: Int)

        fun showName(id: Int, name: String)

        fun showAvatar(id: Int, url: String)

        fun showPreviewControls(id: Int)

        fun hidePreviewControls(id: Int)

        fun showAudioStatus(id: Int, enabled: Boolean)

        fun showVideoStatus(id: Int, enabled: Boolean)

        /**
         * Takes whether the member is local, so the view can show its own mute state apart from
         * others'.
         */
        fun showMuteAudioStatus(id: Int, muted: Boolean, isLocalMember: Boolean)

        fun showMuteVideoStatus(id: Int, muted: Boolean)

        /**
         * `volume` is annotated to lie in 0.0 to 1.0; `isLoudest` flags the loudest speaker.
         */
        fun showVolumeLevel(
            id: Int,
            @FloatRange(from = 0.0, to = 1.0)
            volume: Float,
            isLoudest: Boolean
        )

        fun fadeInImmediate()

        fun fadeOut()
    }

}
