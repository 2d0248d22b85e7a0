/*
 * Declares video rendering: creating a TextureView and starting or stopping local and
 * per-participant remote rendering into it.
 */
package live.bunch.video

import android.content.Context
import android.view.TextureView
import live.bunch.model.RtcUserId

interface VideoViewProvider {
    fun getVideoTextureView(context: Context): TextureView
    fun renderLocalView(textureView: TextureView)
    fun renderRemoteView(identifier: RtcUserId, textureView: TextureView)
    fun stopLocalRender()
    fun stopRemoteRender(identifier: RtcUserId)
}
