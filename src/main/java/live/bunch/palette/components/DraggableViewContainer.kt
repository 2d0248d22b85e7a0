/*
 * Lets the user drag any child with a ViewDragHelper and, on release, settles it against the top
 * edge or the nearer side edge. The release point is stored per child in restoreDragParams and
 * reapplied, clamped by withinBounds, on every layout. Children never dragged are placed by their
 * gravity, as in a FrameLayout. Touch events feed the helper in both onInterceptTouchEvent and
 * onTouchEvent, and a vertical move past the touch slop takes over the gesture. The settle
 * animation advances through computeScroll, which keeps requesting frames until the helper reports
 * it is done.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import live.bunch.palette.tools.setupViewExtensions

/**
 * A container which allows dragging of its children, snapping them to the top edge or to the
 * side edges when the drag action ends.
 */
class DraggableViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var dragging = false
    /**
     * These rects are reused across layouts so onLayout allocates nothing.
     */
    private val reusableContainerRect = Rect()
    private val reusableChildRect = Rect()
    private val dragHelperCallback = object : ViewDragHelper.Callback() {
        // Any child can be captured, with any pointer.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Returning the proposed position unchanged lets a child move past the container edges
            // while dragging. Clamping happens only on release and in layout.
            return top
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // The child's centre is projected ahead by 0.1 × velocity and expressed as a fraction
            // of the container. Example: width 1000, left 100, child width 200, xvel 1000 gives
            // (100 + 100 + 100) / 1000 = 0.3.
            var positionX = (releasedChild.left + (releasedChild.width / 2) + xvel * 0.1F) / width
            val rawPositionY = releasedChild.top + (releasedChild.height / 2) + yvel * 0.1F
            var positionY = rawPositionY / height
            val viewY = 0.2F
            // True when the projected centre lies in the top fifth of the height. Example: height
            // 1000 and a centre at 150 give 0.15, so the child goes to the top edge.
            val isInTopHalf = positionY < viewY
            // Near the top the view sticks to the top edge; otherwise it is pushed past the
            // nearest side, so the bounds clamp it to that side edge.
            if (isInTopHalf) {
                positionY = 0.0F
            } else {
                positionX = if (positionX < 0.5F) -100.0F else 200.0F
            }
            // Example: positionX −100 with width 1000 gives x ≈ −100000, which withinBounds clamps
            // to paddingLeft. 200 likewise clamps to the right limit.
            val desiredPoint = Point((positionX * width - (releasedChild.width / 2)).toInt(), (positionY * height - (releasedChild.height / 2)).toInt())
            // The point is stored unclamped, so each later layout clamps it again to the
            // container's size at that time and the child stays on its chosen edge after a resize.
            restoreDragParams[releasedChild] = desiredPoint
            withinBounds(releasedChild, desiredPoint, reusableOutPoint)
            // This only starts the settle. computeScroll moves the child on each following frame.
            dragHelper.settleCapturedViewAt(reusableOutPoint.x, reusableOutPoint.y)
            ViewCompat.postInvalidateOnAnimation(this@DraggableViewContainer)
        }

        override fun onViewDragStateChanged(state: Int) {
            dragging = state != ViewDragHelper.STATE_IDLE
        }
    }

    /**
     * Declared after dragHelperCallback because property initializers run in order, and create
     * needs the callback already set.
     */
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0F, dragHelperCallback)
    private val touchStartPosition: PointF = PointF()
    private val reusableOutPoint: Point = Point()

    /**
     * Holds each dragged child's desired top-left point. An entry is removed when its child is
     * removed from the container.
     */
    private val restoreDragParams = mutableMapOf<View, Point>()

    init {
        context.setupViewExtensions()
    }

    /**
     * Output [outPoint] = [desiredPosition] clamped to the bounds of this container, inset by
     * its padding. */
    private fun withinBounds(child: View, desiredPosition: Point, outPoint: Point) {
        val startX = paddingLeft
        val startY = paddingTop
        // coerceAtLeast keeps the range non-empty when the child is larger than the space, because
        // coerceIn throws when max < min. Example: width 100 and child width 150 give −50, which
        // is raised to startX.
        val endX = (width - child.measuredWidth - paddingRight).coerceAtLeast(startX)
        val endY = (height - child.measuredHeight - paddingBottom).coerceAtLeast(startY)

        outPoint.x = desiredPosition.x.coerceIn(startX, endX)
        outPoint.y = desiredPosition.y.coerceIn(startY, endY)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The helper sees every event, including ACTION_DOWN, so it can track the pointer before
        // this container intercepts.
        dragHelper.processTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartPosition.x = event.rawX
                touchStartPosition.y = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Only vertical travel is checked. Returning true sends the rest of the gesture to
                // onTouchEvent.
                if (abs(event.rawY - touchStartPosition.y) > scaledTouchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // While moving, stop the parent from intercepting our touch events.
        parent?.apply {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_MOVE -> requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
            }
            // When a parent exists, this returns whether the helper is dragging or settling.
            // super.onTouchEvent is reached only when there is no parent.
            return dragHelper.viewDragState != ViewDragHelper.STATE_IDLE
        }
        return super.onTouchEvent(event)
    }

    override fun computeScroll() {
        // continueSettling moves the child one step and returns true until the settle ends, so
        // another frame is posted each time.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)

        // Dropping the stored point means a re-added view is placed by its gravity again.
        restoreDragParams.remove(child)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children without a stored drag position are laid out by their gravity; the others at
        // their stored drag position, clamped to the current bounds.

        reusableContainerRect.set(paddingLeft, paddingTop, right - left - paddingRight, bottom - top - paddingBottom)
        // The rect is in local coordinates, so the right and bottom limits subtract left and top
        // from right and bottom.
        children.forEach { view ->
            val dragParams = restoreDragParams[view]
            if (dragParams == null) {
                val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
                // TOP|LEFT is used only when the child's params are not FrameLayout.LayoutParams.
                Gravity.apply(layoutParams?.gravity ?: (Gravity.TOP or Gravity.LEFT), view.measuredWidth, view.measuredHeight, reusableContainerRect, reusableChildRect)
                view.layout(reusableChildRect.left, reusableChildRect.top, reusableChildRect.left + view.measuredWidth, reusableChildRect.top + view.measuredHeight)
            } else {
                // The stored point is clamped again here, so a saved position stays inside the
                // container's current size and padding.
                withinBounds(view, dragParams, reusableOutPoint)
                view.layout(reusableOutPoint.x, reusableOutPoint.y, reusableOutPoint.x + view.measuredWidth, reusableOutPoint.y + view.measuredHeight)
            }
        }
    }
}
