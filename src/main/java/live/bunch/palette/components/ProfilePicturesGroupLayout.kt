/*
 * Stacks profile pictures as overlapping squares along a diagonal from the top-left to the
 * bottom-right corner. Each picture gets a circle in a background colour behind it, so it appears
 * cut out of the one beneath. Child size shrinks as more children are visible: the full width for
 * one, two thirds for two and half for three or more. onMeasure sizes the children from that
 * fraction, onLayout spreads the visible ones evenly, and drawChild paints each circle just before
 * its child.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import kotlin.math.floor
import live.bunch.palette.R
import live.bunch.palette.tools.centerPointF
import live.bunch.palette.tools.dip
import live.bunch.palette.tools.setupViewExtensions
import live.bunch.palette.tools.visibleChildCount

class ProfilePicturesGroupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Fill colour for the circles, taken from child_background_color or from card_background when
   * that attribute is absent.
   */
  private val eraser = Paint()

  init {
    context.setupViewExtensions()
    val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ProfilePicturesGroupLayout)
    eraser.color = styledAttrs.getColor(
        R.styleable.ProfilePicturesGroupLayout_child_background_color,
        ContextCompat.getColor(context, R.color.card_background))
    styledAttrs.recycle()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Counts and positions only visible children; every child is measured.
    val childCount = visibleChildCount
    if (childCount == 0) {
      return
    }
    val parentWidth = right - left
    val parentHeight = bottom - top
    val maxChildSize = parentWidth * when (childCount) {
      1 -> 1f
      2 -> .6666667f
      else -> .5f
    }
    children.filter { it.visibility == View.VISIBLE }.forEachIndexed { index, view ->
      val interpolationFactor = when {
        // A single child is centred; otherwise the first visible child gets 0 and the last gets 1.
        // For example, width 90 with three children gives size 45 and offsets 0, 22.5 and 45,
        // floored to 0, 22 and 45.
        childCount == 1 -> .5F
        else -> index / (childCount - 1F)
      }
      val translateX = (parentWidth - maxChildSize) * interpolationFactor
      val translateY = (parentHeight - maxChildSize) * interpolationFactor
      view.layout(
          floor(translateX).toInt(),
          floor(translateY).toInt(),
          floor(translateX + maxChildSize).toInt(),
          floor(translateY + maxChildSize).toInt()
      )
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // A positive explicit width or height in the layout params wins over the spec size, so
    // match_parent and wrap_content fall back to the spec.
    val parentSize = Pair(
        layoutParams.width.takeIf { it > 0 } ?: getSize(widthMeasureSpec),
        layoutParams.height.takeIf { it > 0 } ?: getSize(heightMeasureSpec))
    setMeasuredDimension(parentSize.first, parentSize.second)
    val parentRect = measuredWidth
    val childRect = parentRect * when (visibleChildCount) {
      1 -> 1f
      2 -> .6666667f
      else -> .5f
    }
    val childSize = childRect.toInt()
    val childSpec = makeMeasureSpec(childSize, EXACTLY)
    children.forEach { view ->
      view.measure(childSpec, childSpec)
    }
  }

  override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
    if (canvas != null && child != null) {
      // Drawn before the child, with a radius 2.dip beyond the child's half-width, so a band of
      // eraser colour shows around it; later children draw over earlier ones, so each band cuts
      // into the picture behind.
      canvas.drawCircle(
          child.centerPointF.x,
          child.centerPointF.y,
          (child.width / 2f) + 2.dip,
          eraser)
    }
    return super.drawChild(canvas, child, drawingTime)
  }
}
