/*
 * A ConstraintLayout that clips its children to the outline of its background drawable, so content
 * never draws past a shaped background's edges.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider

import androidx.constraintlayout.widget.ConstraintLayout

open class BackgroundClipConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }
}
