/*
 * Arranges the visible children as a grid of tiles when expanded is set, and otherwise defers
 * wholly to FrameLayout. In expanded mode, onMeasure first sizes the layout itself from its
 * padding, its minimums and its foreground. It then asks childBounds for each visible child's
 * rectangle in that measured space and measures the child to exactly that size. onLayout asks
 * childBounds again, in a box at 0,0 sized from the edges it receives, and places each child there.
 * childBounds picks a landscape arrangement of 4:3 tiles or a portrait stack of rows according to
 * isLandscape, and both depend only on a child's index among the visible children and on their
 * count.
 */
package live.bunch.overlay.ui.main

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import live.bunch.overlay.R
import live.bunch.overlay.platform.extensions.isLandscape

class PreviewsLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Landscape tiles are this many times wider than they are tall, so a 300-pixel-high tile is
     * 400 pixels wide.
     */
    private val widthScaleRatioLandscape = 4 / 3f
    /**
     * Turns on the custom grid measuring and layout; it is read once from the expanded attribute
     * and defaults to false. It is a plain property, so changing it later does not request a new
     * measure or layout by itself.
     */
    var expanded: Boolean
    /**
     * Upper bound in pixels on the portrait column width; the default of 0 means no cap, because
     * childBoundsPortrait applies it only when it is positive.
     */
    var portraitMaxWidth: Int

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.PreviewsLayout, 0, 0)
        try {
            this.expanded = ta.getBoolean(R.styleable.PreviewsLayout_expanded, false)
            this.portraitMaxWidth =
                ta.getDimensionPixelSize(R.styleable.PreviewsLayout_portraitMaxWidth, 0)
        } finally {
            // Returns the TypedArray to the system even if reading an attribute throws.
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (expanded) {
            measureExpanded(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (expanded) {
            layoutExpaned(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    private fun measureExpanded(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure ourselves.
        measureSelf(widthMeasureSpec, heightMeasureSpec)

        // Measure children.
        val children = visibleChildren()
        // Each child's tile is computed in a box with origin 0,0 and the measured size, and the
        // child gets EXACTLY specs equal to that tile's width and height.
        for ((index, child) in children.withIndex()) {
            val rect = childBounds(index, children.size, 0, 0, measuredWidth, measuredHeight)
            child.measure(
                MeasureSpec.makeMeasureSpec(rect.right - rect.left, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rect.bottom - rect.top, MeasureSpec.EXACTLY)
            )
        }
    }

    private fun layoutExpaned(left: Int, top: Int, right: Int, bottom: Int) {
        // Layout children.
        val children = visibleChildren()
        for ((index, child) in children.withIndex()) {
            // Passes a box at 0,0 sized from the edges received by onLayout to childBounds, and
            // places each child at the rectangle for its index in the visible list.
            val rect = childBounds(index, children.size, 0, 0, right - left, bottom - top)
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    private fun childBounds(
        position: Int,
        childrenCount: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) =
        if (isLandscape(this)) {
            childBoundsLandscape(position, childrenCount, left, top, right, bottom)
        } else {
            childBoundsPortrait(position, childrenCount, left, top, right, bottom)
        }

    /**
     * Sizes tiles at a 4:3 ratio with heights that are multiples of a quarter of the content
     * height. A single row spans the full height, while half-height tiles stack in two rows. The
     * group is centred horizontally but starts at the top padding.
     */
    private fun childBoundsLandscape(
        position: Int,
        childrenCount: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): Rect {
        // Left, top, right and bottom here are the edges of our own box, with left and top at 0.
        // Hence, we use paddings and count space from left to right and top to bottom.
        var leftSpace = left + paddingLeft
        val spaceWidth = right - leftSpace - paddingRight
        var top = top + paddingTop
        val heightUnit = (bottom - top - paddingBottom) / 4
        // Child width and the width of the whole group, used for centering.
        var width = 0
        var totalWidth = 0
        var height = 0
        when (childrenCount) {
            // One child fills the height: with 400 pixels of content height, heightUnit is 100 and
            // the tile is 400 high by 533 wide.
            1 -> {
                height = heightUnit * 4
                width = scaledWidthLandscape(height)
                totalWidth = width
            }
            // Position 1 takes the full-height tile on the left and position 0 a half-height tile
            // to its right; with heightUnit 100 those are 533 and 266 wide, so the pair spans 799.
            2 -> {
                // 1 large on left, 1 small on right.
                height = heightUnit * 4
                totalWidth = scaledWidthLandscape(height) + scaledWidthLandscape(heightUnit * 2)
                if (position == 1) {
                    width = scaledWidthLandscape(height)
                } else {
                    width = scaledWidthLandscape(heightUnit * 2)
                    leftSpace += scaledWidthLandscape(height)
                }
            }
            // Position 2 is the full-height tile on the left, and positions 0 and 1 are
            // half-height tiles in a column to its right.
            3 -> {
                // 1 large on left, 2 small on right.
                totalWidth = scaledWidthLandscape(heightUnit * 4) + scaledWidthLandscape(heightUnit * 2)
                if (position == 2) {
                    height = heightUnit * 4
                    width = scaledWidthLandscape(height)
                } else {
                    height = heightUnit * 2
                    width = scaledWidthLandscape(height)
                    // The row index is childrenCount - 2 - position, so with three visible
                    // children, position 1 sits in the top half and position 0 in the bottom half.
                    top += (childrenCount - 2 - position) * height
                    leftSpace += scaledWidthLandscape(heightUnit * 4)
                }
            }
            else -> {
                // Split between 2 rows: the last children fill the top row,
                // which gets the extra one if odd number.
                var invPos = childrenCount - 1 - position
                // Counting from the last child, the first ceil(n/2) go into the top row and the
                // rest into the bottom row, each row centred on its own width. With five children,
                // positions 4, 3 and 2 fill the top row from left to right, and 1 and 0 fill the
                // bottom row. Tiles are half-height and at most a quarter of the content width
                // wide.
                val firstColCount: Int = ceil(childrenCount / 2f).toInt()
                height = heightUnit * 2
                width = scaledWidthLandscape(height)
                width = min(width, spaceWidth / 4)
                if (invPos < firstColCount) {
                    leftSpace += width * invPos
                    totalWidth = width * firstColCount
                } else {
                    invPos -= firstColCount
                    top += height
                    leftSpace += width * invPos
                    totalWidth = width * (childrenCount - firstColCount)
                }
            }
        }
        // Shifts the tile by half the free width so that the row or group holding it is centred in
        // the padded space.
        leftSpace += spaceWidth / 2 - totalWidth / 2
        return Rect(leftSpace, top, leftSpace + width, top + height)
    }

    /**
     * Stacks rows in a single column that is centred both ways, with row heights measured in
     * tenths of the content height. Later children take the upper rows, and within a row the
     * higher position sits to the left.
     */
    private fun childBoundsPortrait(
        position: Int,
        childrenCount: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): Rect {
        // Left, top, right and bottom here are the edges of our own box, with left and top at 0.
        // Hence, we use paddings and count space from left to right and top to bottom.
        var leftSpace = left + paddingLeft
        val spaceWidth: Int = right - leftSpace - paddingRight
        var top = top + paddingTop
        val spaceHeight: Int = bottom - top - paddingBottom
        val heightUnit = spaceHeight / 10
        // Column width is spaceWidth, capped at portraitMaxWidth when that is
        // positive; every tile width is this value or a half or third of it.
        val widthUnit =
            if (portraitMaxWidth > 0)
                min(spaceWidth, portraitMaxWidth)
            else
                (spaceWidth)
        var width = 0
        var height = 0
        when (childrenCount) {
            1 -> {
                height = heightUnit * 6
                width = widthUnit
                top += spaceHeight / 2 - height / 2
            }
            // The last child takes a six-unit row above a four-unit row that the others split
            // evenly. With two children the bottom tile is full width; with three, each bottom
            // tile is half width and position 1 sits left of position 0 when all three are in the
            // layout.
            2, 3 -> {
                // The last one gets the whole top row.
                val weight = listOf(heightUnit * 6, heightUnit * 4)
                val totalHeight: Int = weight.sum()
                top += spaceHeight / 2 - totalHeight / 2
                if (position == childrenCount - 1) {
                    height = weight[0]
                    width = widthUnit
                } else {
                    height = weight[1]
                    width = widthUnit / (childrenCount - 1)
                    top += weight[0]
                    leftSpace += width * (childrenCount - 2 - position)
                }
            }
            // Two five-unit rows of half-width tiles: positions 3 and 2 on top and 1 and 0 below,
            // each pair with the higher position on the left.
            4 -> {
                // Two rows of two.
                val weight = listOf(heightUnit * 5, heightUnit * 5)
                val totalHeight: Int = weight.sum()
                top += spaceHeight / 2 - totalHeight / 2
                width = widthUnit / (childrenCount - 2)
                if (position == 2 || position == 3) {
                    // The last 2 share the top row.
                    height = weight[0]
                    leftSpace += width * (childrenCount - 1 - position)
                } else {
                    top += weight[0]
                    height = weight[1]
                    leftSpace += width * (childrenCount - 3 - position)
                }
            }
            // Three rows of 3.3 units each, so with heightUnit 100 each row is 330 and the
            // 990-pixel block is centred. Position 4 spans the top row, 3 and 2 share the middle
            // row, and 1 and 0 share the bottom row.
            5 -> {
                // The last one takes the whole top row, the others share rows in pairs.
                height = (heightUnit * 3.3).toInt()
                top += spaceHeight / 2 - height * 3 / 2
                width = widthUnit
                if (position == 4) {
                    // The top one whole.
                } else {
                    width /= 2
                    if (position > 1) {
                        top += height * 1
                        leftSpace += width * (childrenCount - 2 - position)
                    } else {
                        top += height * 2
                        leftSpace += width * (childrenCount - 4 - position)
                    }
                }
            }
            // Uses the same three-row block as five children, but positions 5 and 4 share the top
            // row instead of one full-width tile.
            6 -> {
                // Three rows of two.
                width = widthUnit / 2
                height = (heightUnit * 3.3).toInt()
                top += spaceHeight / 2 - height * 3 / 2

                if (position == 5 || position == 4) {
                    // The last 2 share the top row.
                    leftSpace += width * (childrenCount - 1 - position)
                } else {
                    if (position > 1) {
                        top += height * 1
                        leftSpace += width * (childrenCount - 3 - position)
                    } else {
                        top += height * 2
                        leftSpace += width * (childrenCount - 5 - position)
                    }
                }
            }
            // Four rows of 2.5 units each: position 6 spans the top row, and the rest pair up
            // below it as 5 and 4, then 3 and 2, then 1 and 0.
            7 -> {
                // The last one takes the whole top row, the others share rows in pairs.
                height = (heightUnit * 2.5).toInt()
                top += spaceHeight / 2 - height * 4 / 2
                width = (widthUnit)
                if (position == 6) {
                    // The top one whole.
                } else {
                    width /= 2
                    if (position > 3) {
                        top += height * 1
                        leftSpace += width * (childrenCount - 2 - position)
                    } else if (position > 1) {
                        top += height * 2
                        leftSpace += width * (childrenCount - 4 - position)
                    } else {
                        top += height * 3
                        leftSpace += width * (childrenCount - 6 - position)
                    }
                }
            }
            // Four rows of half-width pairs, from 7 and 6 on top down to 1 and 0 at the bottom.
            8 -> {
                // Four rows of two.
                height = (heightUnit * 2.5).toInt()
                top = top + spaceHeight / 2 - height * 4 / 2
                width = widthUnit / 2
                if (position == 7 || position == 6) {
                    // The last 2 share the top row.
                    leftSpace += width * (childrenCount - 1 - position)
                } else {
                    if (position > 3) {
                        top += height * 1
                        leftSpace += width * (childrenCount - 3 - position)
                    } else if (position > 1) {
                        top += height * 2
                        leftSpace += width * (childrenCount - 5 - position)
                    } else {
                        top += height * 3
                        leftSpace += width * (childrenCount - 7 - position)
                    }
                }
            }
            else -> {
                // A count of zero or above eight gets a zero-size tile, so any such child is
                // measured and laid out with no area.
                leftSpace = 0
                top = 0
                width = 0
                height = 0
            }
        }
        // Centres the column by adding half the difference between the padded width and widthUnit
        // to every tile.
        leftSpace += spaceWidth / 2 - widthUnit / 2
        return Rect(leftSpace, top, leftSpace + width, top + height)
    }

    /**
     * Children take no part here: the wanted size is just the padding, raised to the suggested
     * minimum and to the foreground's minimum. resolveSizeAndState gives an EXACTLY spec its own
     * size, and otherwise keeps this figure, limited by an AT_MOST spec's size.
     */
    private fun measureSelf(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0

        // Account for our padding
        val desiredWidth = maxWidth + paddingLeft + paddingRight
        val desiredHeight = maxHeight + paddingTop + paddingBottom

        // Check against our minimum height and width
        maxHeight = max(desiredHeight, suggestedMinimumHeight)
        maxWidth = max(desiredWidth, suggestedMinimumWidth)

        // Check against our foreground's minimum height and width
        val drawable = foreground
        if (drawable != null) {
            maxHeight = maxHeight.coerceAtLeast(drawable.minimumHeight)
            maxWidth = max(maxWidth, drawable.minimumWidth)
        }
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        )
    }

    /**
     * Truncates toward zero, so 200 gives 266 rather than 267.
     */
    private fun scaledWidthLandscape(childHeight: Int) =
        (widthScaleRatioLandscape * childHeight).toInt()

    /**
     * INVISIBLE children keep their slot while GONE ones are dropped, so tile positions index this
     * filtered list rather than the raw child order.
     */
    private fun visibleChildren() =
        (0 until childCount)
            .map { getChildAt(it) }
            .filter { it.visibility != View.GONE }
}
