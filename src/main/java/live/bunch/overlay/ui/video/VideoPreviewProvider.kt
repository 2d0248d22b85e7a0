package live.bunch.overlay.ui.video

import live.bunch.overlay.model.ChannelMember

/**
 * Supplies preview tiles per member; callers must handle null by showing no video for that member.
 */
interface VideoPreviewProvider {
  /** Returns a `VideoPreview` for the member's video, or `null` when no
   *  preview is provided. */
  fun preview(member: ChannelMember): VideoPreview?
}
