/*
 * Arranges child views in a grid with one column for up to two children and two columns otherwise,
 * and every row shares the height equally. onMeasure and onLayout take cell sizes from the same
 * helpers, so the size a child is measured to matches the box it gets in layout. A row with fewer
 * children than columns stretches its cells to fill the width, so an odd last child spans the
 * whole row.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.math.ceil

class PartyVideoGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  private val columnCount: Int
    get() = if (childCount <= 2) 1 else 2

  /**
   * Rounds up so a partly filled last row still counts: five children in two columns give three
   * rows.
   */
  private val rowCount: Int
    get() = ceil(childCount.toDouble() / columnCount).toInt()

  override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

  override fun generateLayoutParams(attrs: AttributeSet): MarginLayoutParams =
      MarginLayoutParams(context, attrs)

  override fun generateLayoutParams(lp: LayoutParams): MarginLayoutParams =
      MarginLayoutParams(lp)

  override fun generateDefaultLayoutParams(): MarginLayoutParams =
      MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    if (childCount == 0) return
    val parentWidth = r - l
    val parentHeight = b - t
    val cellHeight = cellHeight(parentHeight)
    children.forEachIndexed { index, child ->
      val params = child.layoutParams as? MarginLayoutParams
      val row = row(index)
      val rowCount = rowSize(row)
      val col = index % columnCount
      val cellWidth = cellWidth(index, parentWidth)
      // Halves whatever width this row's cells leave unused after integer division.
      val xPadding = (parentWidth - cellWidth * rowCount) / 2
      val childTop = row * cellHeight
      val childLeft = col * cellWidth + xPadding
      // Left and top margins move the start while right and bottom margins pull in the end, so the
      // box shrinks by both margins, matching the size onMeasure gave the child.
      val childBottom = childTop + cellHeight - (params?.bottomMargin ?: 0)
      val childRight = childLeft + cellWidth - (params?.rightMargin ?: 0)
      child.layout(
          childLeft + (params?.leftMargin ?: 0),
          childTop + (params?.topMargin ?: 0),
          childRight,
          childBottom)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The base measurement sets this view's own size from the specs; children are then forced to
    // exact cell sizes minus their margins.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (childCount == 0) return
    val cellHeight = cellHeight(measuredHeight)
    children.forEachIndexed { index, view ->
      val params = view.layoutParams as? MarginLayoutParams
      val hMargins = params?.horizontalMargin ?: 0
      val vMargins = params?.verticalMargin ?: 0
      view.measure(
          makeMeasureSpec(
              cellWidth(index, measuredWidth) - hMargins,
              EXACTLY),
          makeMeasureSpec(cellHeight - vMargins, EXACTLY))
    }
  }

  private fun row(cellIndex: Int): Int = cellIndex / columnCount

  /**
   * Counts the cells in a row: full rows hold columnCount and the last may hold fewer, e.g. with
   * five children, row 2 holds min(2, 5 - 4) = 1.
   */
  private fun rowSize(row: Int): Int =
      minOf(columnCount, childCount - row * columnCount)

  /**
   * Divides the width by the size of the child's row, so a lone child in the last row gets the
   * full width.
   */
  private fun cellWidth(cellIndex: Int, referenceWidth: Int) =
      referenceWidth / rowSize(cellIndex / columnCount)

  private fun cellHeight(referenceHeight: Int) =
      referenceHeight / rowCount

  private val MarginLayoutParams.horizontalMargin: Int
    get() = leftMargin + rightMargin

  private val MarginLayoutParams.verticalMargin: Int
    get() = topMargin + bottomMargin
}
