/*
 * Hosts the YouTube player view and, unless interceptTouchEvents is set, consumes every touch
 * itself. Short taps become a synthetic down/up pair sent to its first child, followed by a call
 * to its own click listener. While intercepting, events take normal FrameLayout dispatch and
 * onInterceptTouchEvent keeps them from children. The down point is kept in touchStart and
 * compared with the up point.
 */
package live.bunch.youtube

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
class YouTubeViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * When true, touches go through normal dispatch but are intercepted before reaching children.
     */
    var interceptTouchEvents = false

    private var onClickListener: OnClickListener? = null
    private val touchStart = PointF()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return interceptTouchEvents || super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (interceptTouchEvents) {
            return super.dispatchTouchEvent(ev)
        }

        // Moves and other actions fall through to return true, so the child never receives them
        // directly.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchStart.x = ev.x
            touchStart.y = ev.y
        } else if (ev.action == MotionEvent.ACTION_UP) {
            // Calculate distance between start and end position to detect if we're trying to swipe.
            // We don't trigger the click if the user was trying to just swipe the view - we only
            // want taps.
            val dx = touchStart.x - ev.x
            val dy = touchStart.y - ev.y
            val distance = sqrt(dx * dx + dy * dy)
            // Down at (100,100) and up at (103,104) gives distance 5, which counts as a tap only
            // if below the device's scaled slop.
            if (distance < ViewConfiguration.get(context).scaledTouchSlop) {
                simulateClick()
            }
        }
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun simulateClick() {
        val youTubePlayerWebView = getChildAt(0) ?: return
        // Both synthetic events use touchStart and zero timestamps, replaying the tap at its start
        // point.
        val downEvent =
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, touchStart.x, touchStart.y, 0)
        youTubePlayerWebView.dispatchTouchEvent(downEvent)
        downEvent.recycle()
        val upEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, touchStart.x, touchStart.y, 0)
        youTubePlayerWebView.dispatchTouchEvent(upEvent)
        upEvent.recycle()
        onClickListener?.onClick(this)
    }

    /**
     * Keeping the listener here instead of in the superclass means it is only called from
     * simulateClick.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }
}
