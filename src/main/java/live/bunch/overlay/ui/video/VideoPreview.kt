/*
 * Defines a video preview: its view, a reassignable member, an id and release.
 */
package live.bunch.overlay.ui.video

import android.view.View
import live.bunch.overlay.model.ChannelMember

interface VideoPreview {
  val view: View
  var member: ChannelMember
  val id: Int
  fun release()
}
