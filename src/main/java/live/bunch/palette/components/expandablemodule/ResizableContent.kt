package live.bunch.palette.components.expandablemodule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Content that an [ExpandableLayout] places in its resizable content area, which shrinks as the
 * sheet expands instead of being covered.
 */
class ResizableContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
