/*
 * Names the video a renderer shows: the one local stream, or a remote stream keyed by user id,
 * chosen through identify.
 */
package live.bunch.video

import live.bunch.model.RtcUserId

public sealed class VideoRenderIdentifier {
    public object LocalVideo : VideoRenderIdentifier()
    public data class RemoteVideo(public val id: RtcUserId) : VideoRenderIdentifier()

    public companion object {
        public fun self(): LocalVideo = LocalVideo

        public fun identify(isSelf: Boolean, identifier: RtcUserId): VideoRenderIdentifier =
            if (isSelf) LocalVideo else RemoteVideo(identifier)
    }
}
