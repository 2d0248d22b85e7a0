package live.bunch.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A FrameLayout with an outline provider of type background that always clips its
 * content to that outline.
 */
class BackgroundClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Children are clipped to the outline reported by the background drawable, such as its rounded
     * corners.
     */
    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }
}
