/*
 * Turns a channel member into a VideoPreview backed by the Agora connection's views: id 0 takes
 * the local path, any other id a remote one, and release undoes that member's view.
 */
package live.bunch.overlay.agora

import android.view.View
import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.ui.video.VideoPreview
import live.bunch.overlay.ui.video.VideoPreviewProvider

class VideoPreviewFactory(private val agoraConnection: AgoraConnection) : VideoPreviewProvider {
    override fun preview(member: ChannelMember) =
        when (member.id) {
            0 -> local(member)
            else -> remote(member)
        }

    private fun local(member: ChannelMember): VideoPreview? {
        // The preview is started and set up before the view is read; no local view yields a null
        // preview.
        agoraConnection.startPreview()
        agoraConnection.setupLocalVideoPreview()

        return agoraConnection.localVideoPreview()?.let { view ->
            return videoPreview(member, view) {
                agoraConnection.removeLocalVideoPreview()
            }
        }
    }

    private fun remote(member: ChannelMember): VideoPreview? {
        // Remote setup runs only when no view exists for this id, so repeated calls reuse the
        // existing view.
        if (agoraConnection.videoPreview(member.id) == null) {
            agoraConnection.setupRemoteVideoPreview(member.id)
        }

        return agoraConnection.videoPreview(member.id)?.let { view ->
            return videoPreview(member, view) {
                agoraConnection.removeVideoPreview(member.id)
            }
        }
    }

    /**
     * With release left null, release() does nothing.
     */
    private fun videoPreview(member: ChannelMember, view: View, release: (() -> Unit)? = null) =
            object: VideoPreview {
                override var member = member
                override val id = member.id
                override val view = view
                override fun release() {
                    release?.invoke()
                }
            }
}
