/*
 * Switches a BackgroundClipView in a LinearLayout between a flexible minimized size and a fixed
 * normal size, then writes the params back.
 */
package live.bunch.app.fragments.party

import android.view.ViewGroup
import android.widget.LinearLayout
import live.bunch.app.view.BackgroundClipView
import live.bunch.group.video.chat.party.games.R

internal object MinimizedOverlayClipViewSizing: Function2<BackgroundClipView, Boolean, Unit> {
    override fun invoke(view: BackgroundClipView, isMinimized: Boolean) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        if (isMinimized) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // In a vertical LinearLayout, height 0 with weight 1 lets the weight alone decide the
            // height from the leftover space.
            layoutParams.height = 0
            layoutParams.weight = 1f
        } else {
            layoutParams.width = view.resources.getDimensionPixelOffset(
                R.dimen.minimized_overlay_normal_participant_width)
            layoutParams.height = view.resources.getDimensionPixelOffset(
                R.dimen.minimized_overlay_normal_participant_height)
            // Weight 0 keeps the fixed dimen sizes from being stretched by leftover space.
            layoutParams.weight = 0f
        }
        // Writing the params back makes the view request a new layout.
        view.layoutParams = layoutParams
    }
}
