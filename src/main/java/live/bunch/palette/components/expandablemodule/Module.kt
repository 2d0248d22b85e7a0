/*
 * A ConstraintLayout that ExpandableLayout.addView places in the bottom sheet and that claims
 * every touch reaching its own listener.
 */
package live.bunch.palette.components.expandablemodule

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Represents a module that is placed in the bottom sheet of an [ExpandableLayout].
 */
class Module @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Returning true bypasses onTouchEvent, so the only click comes from performClick on UP,
        // wherever the finger lifts.
        setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                performClick()
            }

            // Consumes all touch events.
            return@setOnTouchListener true
        }
    }
}
