package live.bunch.palette.components

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The outline of a bottom sheet: its top corners are rounded, its bottom edge stays square (the
 * rounded rectangle reaches one radius below the view, where it is cut off).
 */
class BottomSheetOutlineProvider(
    private val cornerRadiusDp: Float = 16f
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = cornerRadiusDp * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}
