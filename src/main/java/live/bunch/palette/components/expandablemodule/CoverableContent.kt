package live.bunch.palette.components.expandablemodule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Content that an [ExpandableLayout] places in its main content area, which the expanding sheet
 * covers.
 */
class CoverableContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
