/*
 * A FrameLayout whose children can be dragged vertically and dismissed by a fast fling in one
 * configured direction, and which slides children in and out with animations. Touch events are fed
 * to a ViewDragHelper from both touch interception and touch handling. Its callback limits
 * movement, and on release either flings the view off screen or settles it back. When the drag
 * goes idle, the callback reports a flung view to the listener. A view tag marks dismissed
 * children so that removeViewWithAnimation drops them at once instead of animating them a second
 * time.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import live.bunch.palette.R
import live.bunch.palette.tools.dip
import live.bunch.palette.tools.setupViewExtensions
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class VerticalSwipeDismissContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Direction(val raw: Int) {
        UP(0), DOWN(1)
    }

    /**
     * Set from XML in init; UP means children are dismissed upward, DOWN means downward.
     */
    private var direction = Direction.UP

    interface Listener {
        fun onViewDismissed(dismissedView: View)
    }
    private var listener: Listener? = null

    /**
     * When false, the clamps keep the captured view where it is and release starts no fling or
     * settle, but a fast enough fling still tags the view and reports it.
     */
    var followDrag: Boolean = true

    private val dragHelperCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = true

        // Returning left - dx gives back the current left, so children never move sideways.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left - dx
        }

        // The resting position is bottom-aligned above the child's bottom margin, and the view may
        // only move from there toward the dismiss side; e.g. height 1000, child 200, margin 20
        // gives rest 780, so for UP a top of 850 is clamped to 780.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            if (!followDrag) return top - dy

            val bottomMargin = (child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            val clampedY =
                when (direction) {
                    Direction.UP -> min(top, height - child.height - bottomMargin)
                    Direction.DOWN -> max(top, height - child.height - bottomMargin)
                }
            return clampedY
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fast enough fling towards the dismiss direction dismisses the view
            val dismiss = when (direction) {
                // The velocity is passed through the dip extension and then compared with 3000;
                // the sign picks the direction, negative for upward flings.
                Direction.UP -> yvel.dip < -3000
                Direction.DOWN -> yvel.dip > 3000
            }
            if (dismiss) {
                releasedChild.setTag(R.id.vertical_swipe_dismiss_container_dismissed_tag, true)
                dismissedView = releasedChild
                // -height puts the child fully above the container, and the container height puts
                // it fully below.
                val finalY = when (direction) {
                    Direction.UP -> -releasedChild.height
                    Direction.DOWN -> height
                }
                if (followDrag) {
                    // Equal min and max bounds force the fling to end exactly at finalY.
                    dragHelper.flingCapturedView(
                        releasedChild.left,
                        finalY,
                        releasedChild.left,
                        finalY
                    )
                }
            } else {
                dismissedView = null
                if (followDrag) {
                    val bottomMargin =
                        (releasedChild.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                    // A slow release snaps back to the bottom-aligned resting top used by the
                    // vertical clamp.
                    dragHelper.settleCapturedViewAt(
                        releasedChild.left,
                        height - releasedChild.height - bottomMargin
                    )
                }
            }
            // Starts the frame loop in which computeScroll advances the fling or settle.
            ViewCompat.postInvalidateOnAnimation(this@VerticalSwipeDismissContainer)
        }

        override fun onViewDragStateChanged(state: Int) {
            dragging = state != ViewDragHelper.STATE_IDLE
            // The view is reported only once the animation reaches idle, and is then cleared so a
            // later idle transition cannot report it again.
            if (state == ViewDragHelper.STATE_IDLE) {
                dismissedView?.let {
                    listener?.onViewDismissed(it)
                }
                dismissedView = null
            }
        }
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(
        /* forParent = */ this,
        /* sensitivity = */ 1f,
        /* cb = */ dragHelperCallback
    )

    private val touchStartPosition = PointF()

    private var dismissedView: View? = null

    private var dragging = false

    /**
     * A direction value other than 0 or 1 throws IllegalArgumentException; the typed array is
     * recycled after both attributes are read.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.VerticalSwipeDismissContainer)
            .apply {
                this@VerticalSwipeDismissContainer.direction =
                    when (getInteger(R.styleable.VerticalSwipeDismissContainer_direction, direction.raw)) {
                        Direction.UP.raw -> Direction.UP
                        Direction.DOWN.raw -> Direction.DOWN
                        else -> throw IllegalArgumentException("Unexpected direction")
                    }
                this@VerticalSwipeDismissContainer.followDrag = getBoolean(R.styleable.VerticalSwipeDismissContainer_followDrag, followDrag)
                recycle()
            }
        context.setupViewExtensions()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(
        event: MotionEvent
    ): Boolean {
        // The helper also sees the events that reach interception, including ACTION_DOWN, so it
        // knows where the drag starts.
        dragHelper.processTouchEvent(event)

        when(event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                // Vertical raw movement beyond the touch slop since ACTION_DOWN steals the gesture
                // from the children; horizontal movement is ignored.
                if (abs(event.rawY - touchStartPosition.y) > slop) {
                    return true
                }
            }
            MotionEvent.ACTION_DOWN -> {
                touchStartPosition.x = event.rawX
                touchStartPosition.y = event.rawY
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // While moving, ancestors are blocked from intercepting; on up or cancel they are allowed
        // again. The event counts as consumed only while the helper is dragging or settling.
        if (parent != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            return (dragHelper.viewDragState != ViewDragHelper.STATE_IDLE)
        } else {
            return super.onTouchEvent(event)
        }
    }

    override fun computeScroll() {
        // Passing true makes the helper post its switch to idle, so onViewDragStateChanged, and
        // thus the listener, runs outside this draw pass.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun resetAllViewsWithAnimation() {
        // Snapshot the children, since resetting removes and re-adds each view
        for (view in children.toList()) {
            resetViewWithAnimation(view)
        }
    }

    fun resetViewWithAnimation(view: View) {
        // Clearing the tag means a later removeViewWithAnimation animates this view; removing and
        // re-adding it lets layout put it back at its resting place after a drag.
        view.setTag(R.id.vertical_swipe_dismiss_container_dismissed_tag, null)
        removeView(view)
        addViewWithAnimation(view)
    }

    fun addViewWithAnimation(
        view: View,
        completion: () -> Unit = {},
    ) {
        view.alpha = 0f
        // The view starts transparent and one container height off on the dismiss side, then
        // slides to its place over 300 ms. Before layout, the height is 0 and the view only fades
        // in.
        view.translationY = when (direction) {
            Direction.UP -> -height
            Direction.DOWN -> height
        }.toFloat()
        addView(view)

        view.animate()
            .translationY(0f)
            .setDuration(300)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                completion.invoke()
            }
            .start()
    }

    fun removeViewWithAnimation(
        view: View,
        completion: () -> Unit = {},
    ) {
        // A flung view is already off screen, so it is removed at once and completion is called
        // immediately.
        if (view.getTag(R.id.vertical_swipe_dismiss_container_dismissed_tag) == true) {
            removeView(view)
            completion.invoke()
        } else {
            // Otherwise the view slides one container height toward the dismiss side while fading,
            // and is removed only when the animation ends.
            view.animate()
                .translationY(
                    when (direction) {
                        Direction.UP -> -height
                        Direction.DOWN -> height
                    }.toFloat()
                )
                .setDuration(300)
                .alpha(0f)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    removeView(view)
                    completion.invoke()
                }
                .start()
        }
    }

    private companion object
}
