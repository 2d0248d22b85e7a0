/*
 * Passes a touch gesture on to ExpandableLayout only when it begins over the bottom sheet's hit
 * rectangle. Touches elsewhere are reported as unhandled, so the parent can offer them to other
 * views.
 */
package live.bunch.palette.components.expandablemodule

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

class ExpandableLayoutBottomDragOnly @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ExpandableLayout(context, attrs, defStyleAttr) {

    private val viewRect = Rect()
    private var isTouchingBottomSheet = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouchingBottomSheet = false
                super.dispatchTouchEvent(event)
            }
            else -> {
                // Once a touch lands inside, this check is skipped until UP or CANCEL, so a drag
                // can leave the sheet without being cut off. UP and CANCEL always reach super.
                if (!isTouchingBottomSheet) {
                    binding.bottomSheet.getHitRect(viewRect)
                    isTouchingBottomSheet = viewRect.contains(event.x.toInt(), event.y.toInt())
                }

                return isTouchingBottomSheet && super.dispatchTouchEvent(event)
            }
        }
    }
}
