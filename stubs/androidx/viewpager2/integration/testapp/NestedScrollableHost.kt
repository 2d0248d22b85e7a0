// Stand-in for NestedScrollableHost, a sample class of the ViewPager2 test app that was never
// published: a FrameLayout holding one scrolling child. While a drag goes the way the child can
// still scroll, it asks its parents (an enclosing ViewPager2) not to take the gesture.
package androidx.viewpager2.integration.testapp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class NestedScrollableHost @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var downX = 0f
  private var downY = 0f

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    val child = if (childCount > 0) getChildAt(0) else null
    when (e.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downX = e.x
        downY = e.y
        parent?.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = e.x - downX
        val dy = e.y - downY
        if (child != null && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
          val childTakes = if (abs(dx) >= abs(dy)) {
            child.canScrollHorizontally(if (dx > 0) -1 else 1)
          } else {
            child.canScrollVertically(if (dy > 0) -1 else 1)
          }
          parent?.requestDisallowInterceptTouchEvent(childTakes)
        }
      }
    }
    return super.onInterceptTouchEvent(e)
  }
}
