/*
 * Lays out children in a horizontal row, each overlapping the previous one by 3 dip, like stacked
 * avatars. Behind each child it draws a circle in the card background colour with a radius 2 dip
 * larger, so each child looks cut out of the one beneath it. onMeasure widens the group to the
 * full row, onLayout places the children left to right at full height, and drawChild paints each
 * ring just before its child draws.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import live.bunch.palette.R
import live.bunch.palette.tools.dip
import live.bunch.palette.tools.centerPointF
import live.bunch.palette.tools.visibleChildCount
import live.bunch.palette.tools.setupViewExtensions

class HorizontalProfilePictureGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val eraser = Paint().apply {
        color = ContextCompat.getColor(context, R.color.card_background)
    }

    init {
        context.setupViewExtensions()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no visible children, the size from FrameLayout is kept.
        if (visibleChildCount == 0) return
        // As wide as the overlapping row that onLayout places, not only the widest child.
        val width = children.sumOf { it.measuredWidth - 3.dip } + 3.dip
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // padding is not taken into account
        if (visibleChildCount == 0) return /*no children, nothing to measure or layout*/
        val height = b - t

        // Example: three 40 px children with 3.dip = 6 px land at x = 0, 34 and 68; onMeasure
        // gives 3×34+6 = 108, the last child's right edge.
        var x = 0
        children.forEach { child ->
            child.layout(x, 0, x + child.measuredWidth, height)
            x += (child.measuredWidth) - 3.dip
        }
    }


    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // Drawn before super, so the child covers the circle's centre and only the rim shows over
        // the earlier neighbour; later children paint over earlier ones.
        if (canvas != null && child != null) {
            canvas.drawCircle(
                child.centerPointF.x, child.centerPointF.y,
                2.dip + child.width.toFloat() / 2,
                eraser
            )
        }
        return super.drawChild(canvas, child, drawingTime)
    }
}
