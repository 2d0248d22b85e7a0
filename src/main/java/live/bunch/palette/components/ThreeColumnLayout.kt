/*
 * Arranges up to three children in a row. The first child is pinned to the left padding edge, the
 * third to the right padding edge, and the second sits directly after the first. onMeasure
 * measures the left and right children first and subtracts their widths, so the center child
 * receives only the leftover width. The layout then takes the full width spec and the tallest
 * child plus vertical padding. onLayout places each child horizontally by those edges and
 * vertically by one shared gravity, reusing two Rects on each pass.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import live.bunch.palette.R
import kotlin.math.max

class ThreeColumnLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is read from android:gravity and affects only vertical placement, because the
     * horizontal bounds passed to child.layout come from the callers of applyGravity.
     */
    private var gravity = Gravity.TOP
    /**
     * This and outRect are scratch rectangles reused on every layout pass instead of being
     * allocated each time.
     */
    private val containerRect = Rect()
    private val outRect = Rect()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ThreeColumnLayout).also {
            setGravity(it.getInt(R.styleable.ThreeColumnLayout_android_gravity, Gravity.TOP))

            it.recycle()
        }
    }

    private fun setGravity(gravity: Int) {
        this.gravity = gravity
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are picked by position, so only indices 0 to 2 take part, and a missing child
        // comes back as null.
        val leftView = getChildAt(0)
        val centerView = getChildAt(1)
        val rightView = getChildAt(2)

        // Left
        if (leftView != null) applyGravity(leftView, paddingLeft, paddingLeft + leftView.measuredWidth)

        // Right
        if (rightView != null) {
            // The right child is anchored to the inner right edge. With a width of 400,
            // paddingRight 16 and a child 80 wide, it spans 304 to 384.
            applyGravity(rightView, measuredWidth - paddingRight - rightView.measuredWidth, measuredWidth - paddingRight)
        }

        // Center
        if (centerView != null) applyGravity(centerView, leftView?.right ?: paddingLeft, (leftView?.right ?: paddingLeft)+centerView.measuredWidth)
    }

    /**
     * The container spans the full inner height between the paddings. Gravity.apply writes the
     * vertical result into outRect, while left and right are kept as passed. For example, with
     * CENTER_VERTICAL, paddingTop 10, an inner height of 100 and a child 40 tall, the child gets
     * top 40 and bottom 80.
     */
    private fun applyGravity(child: View, left: Int, right: Int) {
        containerRect.set(left, paddingTop, right, measuredHeight - paddingBottom)
        Gravity.apply(gravity, child.measuredWidth, child.measuredHeight, containerRect, outRect)
        child.layout(left, outRect.top, right, outRect.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        val leftView = getChildAt(0)
        val centerView = getChildAt(1)
        val rightView = getChildAt(2)
        // For example, a spec of 400 with padding of 16 on each side gives 368. After a left child
        // of 100 this leaves 268, and after a right child of 80 the center child gets 188.
        var availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var height: Int

        // Left
        if (leftView != null && leftView.visibility == View.VISIBLE) {
            leftView.measure(widthMeasureSpec(leftView, availableWidth), heightMeasureSpec(leftView))
            availableWidth -= leftView.measuredWidth
        }

        // Right
        if (rightView != null && rightView.visibility == View.VISIBLE) {
            rightView.measure(widthMeasureSpec(rightView, availableWidth), heightMeasureSpec(rightView))
            availableWidth -= rightView.measuredWidth
        }

        // Measure center last so it only gets whatever width remains
        if (centerView != null && centerView.visibility == View.VISIBLE) {
            centerView.measure(widthMeasureSpec(centerView, availableWidth), heightMeasureSpec(centerView))
        }

        // The width is always the spec size, whatever the spec mode.
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = max(
            leftView?.measuredHeight ?: 0,
            max(
                centerView?.measuredHeight ?: 0,
                rightView?.measuredHeight ?: 0
            )
        ) + paddingTop + paddingBottom

        setMeasuredDimension(width, height)
    }

    /**
     * WRAP_CONTENT may use up to the remaining width, MATCH_PARENT takes exactly the remaining
     * width, and a fixed width is used exactly as declared.
     */
    private fun widthMeasureSpec(child: View, availableWidth: Int): Int {
        return when (child.layoutParams.width) {
            LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)
            LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY)
            else -> MeasureSpec.makeMeasureSpec(child.layoutParams.width, MeasureSpec.EXACTLY)
        }
    }

    private fun heightMeasureSpec(child: View): Int {
        // Wrap/match heights are measured unconstrained, fixed heights exactly
        return if (child.layoutParams.height < 0) {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        } else {
            MeasureSpec.makeMeasureSpec(child.layoutParams.height, MeasureSpec.EXACTLY)
        }
    }
}
