/*
 * Drives a foreground view and a background view as a volume flash. Both start transparent,
 * visible toggles whether they are shown at all, and each setVolume call sets their opacity to the
 * level and fades it back to zero over one second.
 */
package live.bunch.overlay.ui.main

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.annotation.FloatRange
import live.bunch.overlay.R
import live.bunch.overlay.platform.ShadowUtils

class VolumeIndicatorController(context: Context, private val fg: View, private val bg: View, bgCornerRadius: Float = -1f) {
    var visible = false
        set(value) {
            field = value
            if (value) {
                fg.visibility = View.VISIBLE
                bg.visibility = View.VISIBLE
            } else {
                fg.visibility = View.GONE
                bg.visibility = View.GONE
            }
        }

    init {
        // A negative radius, which is the default, falls back to the expanded chat head corner
        // dimension.
        val bgCornerRadius = if (bgCornerRadius >= 0) bgCornerRadius else context.resources.getDimension(R.dimen.chat_head_expanded_corner);
        val padding = context.resources.getDimensionPixelSize(R.dimen.chat_head_expanded_padding)
        ShadowUtils.setBackground(
            bg, Color.parseColor("#333333"),
            bgCornerRadius, Color.parseColor("#00ff00"),
            padding, Rect(padding, padding, padding, padding)
        )
        fg.alpha = 0f
        bg.alpha = 0f
    }

    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        // Ignored while hidden; a volume of 0.6 shows both views at 60% opacity before the fade
        // starts.
        if (visible) {
            fg.alpha = volume
            fg.animate().setDuration(1000).alpha(0f)
            bg.alpha = volume
            bg.animate().setDuration(1000).alpha(0f)
        }
    }
}
