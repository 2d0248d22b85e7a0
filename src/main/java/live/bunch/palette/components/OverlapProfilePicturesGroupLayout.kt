/*
 * Lays out overlapping profile pictures inside a circular clip. A single visible child fills the
 * view. With two or more, the first child shifts left and the rest shift right by the same
 * distance. onMeasure sets the group's own size from its layout params or spec, and onLayout
 * places the children. draw and drawChild both clip to a circle that is cached on first use.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import kotlin.math.floor
import live.bunch.palette.tools.visibleChildCount
import live.bunch.palette.tools.setupViewExtensions

class OverlapProfilePicturesGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built lazily at first access, so the circle takes the width and height the view has then and
     * is not recomputed afterwards. Its centre is the middle of the view and its radius is half
     * the width.
     */
    private val circlePath by lazy {
        Path().apply { addCircle(width / 2F, height / 2F, width / 2F, Path.Direction.CW) }
    }

    init {
        context.setupViewExtensions()
    }

    override fun onLayout(changed: Boolean, leftSrc: Int, topSrc: Int, rightSrc: Int, bottomSrc: Int) {
        val visibleCount = visibleChildCount
        if (visibleCount == 0) return

        val parentWidth = rightSrc - leftSrc
        val parentHeight = bottomSrc - topSrc

        children.forEachIndexed { index, child ->
            if (visibleCount == 1) {
                child.layout(0, 0, parentWidth, parentHeight)
            } else {
                // The first child is shifted to the left, the others to the right.
                val distance = floor(parentWidth / 4.25F).toInt()
                fun Int.switchSign(): Int = if (index == 0) -this else this

                child.layout(
                    distance.switchSign(),
                    0,
                    parentWidth + distance.switchSign(),
                    parentHeight
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentWidth: Int = layoutParams.width.takeIf { it > 0 } ?: MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight: Int = layoutParams.height.takeIf { it > 0 } ?: MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(parentWidth, parentHeight)

        // Children get an exact 1 by 1 spec here; their real bounds come from onLayout, which
        // gives each of them the group's full height.
        val measureSpec = MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY)
        children.forEach { child -> child.measure(measureSpec, measureSpec) }
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(circlePath)
        super.draw(canvas)
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        canvas.clipPath(circlePath)
        return super.drawChild(canvas, child, drawingTime)
    }

    companion object
}
