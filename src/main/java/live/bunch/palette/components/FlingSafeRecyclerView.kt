package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import live.bunch.palette.R

/**
 * A [RecyclerView] derivative that plays well when nested in a nested scrolling view-Group like a
 * [NestedScrollView] or the new [CoordinatorLayout] + NestedScrollingChild2 combo from androidx.
 *
 * It has an attribute **preventNestedScrollingWhenNotDragging**. Set to **true** to have the view
 * only belong to parent when fling has happened.
 * Use this is you have item clicks in the recyclerview.
 */


open class FlingSafeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * When true, nested scrolling is enabled only from touch-down to touch-up or a fling, so item
     * clicks are not taken by the scrolling parent.
     */
    var preventNestedScrollingWhenNotDragging: Boolean = false

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.FlingSafeRecyclerView)
        preventNestedScrollingWhenNotDragging = arr.getBoolean(R.styleable.FlingSafeRecyclerView_preventNestedScrollingWhenNotDragging, false)
        arr.recycle()
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        if (preventNestedScrollingWhenNotDragging) {
            // Turning nested scrolling off once a fling starts keeps the parent from receiving the
            // fling's momentum.
            isNestedScrollingEnabled = false
        }
        return super.fling(velocityX, velocityY)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (preventNestedScrollingWhenNotDragging) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> isNestedScrollingEnabled = true
                MotionEvent.ACTION_UP -> {
                    isNestedScrollingEnabled = false
                    // Release is reported as a click because this view intercepts the stream
                    // before children see it.
                    performClick()
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
