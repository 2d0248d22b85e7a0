/*
 * Wraps content in a ring background. It tints the ring thundercloud grey only when no background
 * tint has been set by the time init runs, so a tint already set, such as one from XML, is kept.
 */
package live.bunch.palette.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import live.bunch.palette.R
import live.bunch.palette.tools.setupViewExtensions

class ProfilePictureHaloFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        background = ContextCompat.getDrawable(context, R.drawable.white_ring_3dp)
        if (backgroundTintList == null) {
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.thundercloud_grey))
        }
        context.setupViewExtensions()
    }
}
