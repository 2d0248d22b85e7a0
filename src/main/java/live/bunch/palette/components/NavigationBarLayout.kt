/*
 * Arranges children into a bottom strip, left and right columns above it, and a center column
 * between those columns. Each child's role comes from the region in its LayoutParams. onMeasure
 * sizes the bar as the tallest side column plus the tallest bottom child, and onLayout stacks the
 * columns directly on top of that strip. Setting columnsState slides the side columns off either
 * edge and fades them. Setting bottomState swaps the two bottom children and shifts the columns
 * vertically. Both find children through childWithRegion and apply offsets either at once, before
 * the view has a size, or as a 300 ms animation.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.children
import live.bunch.palette.R
import kotlin.math.max

class NavigationBarLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    // Margin params plus a region. Only this type passes checkLayoutParams, so every child that
    // measure and layout handle carries a region.
    class LayoutParams : MarginLayoutParams {
        enum class Region {
            LEFT_COLUMN, RIGHT_COLUMN, BOTTOM_COLLAPSED, BOTTOM_EXPANDED, CENTER_COLUMN
        }

        /**
         * Stays BOTTOM_EXPANDED for params built in code, whether from a size or copied from other
         * params; only the XML constructor changes it.
         */
        var region: Region = Region.BOTTOM_EXPANDED
            private set

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarLayout_Layout)
            // A missing region attribute reads as 0 and so maps to LEFT_COLUMN, not to the
            // BOTTOM_EXPANDED default; any value outside 0..4 throws.
            region = when (ta.getInt(R.styleable.NavigationBarLayout_Layout_region, 0)) {
                0 -> Region.LEFT_COLUMN
                1 -> Region.RIGHT_COLUMN
                2 -> Region.BOTTOM_COLLAPSED
                3 -> Region.BOTTOM_EXPANDED
                4 -> Region.CENTER_COLUMN
                else -> throw IllegalArgumentException()
            }
            ta.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    // Every assignment, even of the current value, reruns updateColumnsState; the initial value is
    // never applied by itself.
    var columnsState : State = State.EXPANDED
        set(value) {
            field = value
            updateColumnsState()
        }

    // Every assignment reruns updateBottomState, which animates once the children have a size.
    var bottomState : State = State.EXPANDED
        set(value) {
            field = value
            updateBottomState()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs before any measure pass, so children have zero size and zero measured height and
        // values are set without animation. With the default EXPANDED state this leaves the
        // collapsed bottom child at alpha 0.
        updateBottomState()
    }

    private fun updateBottomState() {
        // Both bottom children are required; if either is missing nothing moves, not even the
        // columns.
        val bottomExpanded = childWithRegion(LayoutParams.Region.BOTTOM_EXPANDED) ?: return
        val bottomCollapsed = childWithRegion(LayoutParams.Region.BOTTOM_COLLAPSED) ?: return
        // Target offsets for the current bottomState: the hidden bottom child is pushed down by
        // its own measured height and the shown one sits at 0.
        val oldBottomExpandedTranslate = when(bottomState) {
            State.EXPANDED -> 0f
            State.COLLAPSED -> bottomExpanded.measuredHeight.toFloat()
        }
        val oldBottomCollapsedTranslate = when(bottomState) {
            State.EXPANDED -> bottomCollapsed.measuredHeight.toFloat()
            State.COLLAPSED -> 0f
        }
        // Passed as alpha, not as translation: 1 for the shown child and, through 1f minus this
        // value, 0 for the hidden one.
        val newBottomExpandedTranslate = when(bottomState) {
            State.EXPANDED -> 1f
            State.COLLAPSED -> 0f
        }
        applyTranslationY(bottomExpanded, oldBottomExpandedTranslate, newBottomExpandedTranslate)
        applyTranslationY(bottomCollapsed, oldBottomCollapsedTranslate, 1f - newBottomExpandedTranslate)

        val bottomExpandedHeight = occupiedHeight(bottomExpanded)
        val bottomCollapsedHeight = occupiedHeight(bottomCollapsed)
        val delta = bottomExpandedHeight - bottomCollapsedHeight
        // Example: expanded child 120 px and collapsed child 60 px, no margins, give delta 60, so
        // in COLLAPSED the columns drop 60 + 60 = 120 px.
        val oldColumnTranslate = when(bottomState) {
            State.EXPANDED -> 0f
            State.COLLAPSED -> delta + bottomCollapsed.measuredHeight.toFloat()
        }

        val leftColumn = childWithRegion(LayoutParams.Region.LEFT_COLUMN)
        if (leftColumn != null) {
            // No alpha is passed, so a column faded out by columnsState keeps its alpha here.
            applyTranslationY(leftColumn, oldColumnTranslate)
        }

        val rightColumn = childWithRegion(LayoutParams.Region.RIGHT_COLUMN)
        if (rightColumn != null) {
            applyTranslationY(rightColumn, oldColumnTranslate)
        }

        val oldCenterColumnTranslate = when(bottomState) {
            State.EXPANDED -> 0f
            // The center column drops the collapsed child's measured height less than the side
            // columns; in the example above, 120 - 60 = 60 px.
            State.COLLAPSED -> oldColumnTranslate - bottomCollapsed.measuredHeight.toFloat()
        }

        val centerColumn = childWithRegion(LayoutParams.Region.CENTER_COLUMN)
        if (centerColumn != null) {
            applyTranslationY(centerColumn, oldCenterColumnTranslate)
        }
    }

    // One decelerating interpolator shared by every translation animation on both axes.
    private val transitionInterpolator = DecelerateInterpolator()

    private fun applyTranslationX(view: View, translationX: Float, alpha: Float? = null) {
        // A view with no size has not been laid out yet, so values are set directly; otherwise
        // they animate over 300 ms. A null alpha keeps the current alpha.
        if (view.width == 0 || view.height == 0) {
            view.translationX = translationX
            view.alpha = alpha ?: view.alpha
        } else {
            val animation = view.animate()
                .translationX(translationX)
                .setDuration(300L)
                .setInterpolator(transitionInterpolator)
            alpha?.let { animation.alpha(alpha) }
            animation.start()
        }
    }

    // Vertical twin of applyTranslationX with the same zero-size and null-alpha rules.
    private fun applyTranslationY(view: View, translationY: Float, alpha: Float? = null) {
        if (view.width == 0 || view.height == 0) {
            view.translationY = translationY
            view.alpha = alpha ?: view.alpha
        } else {
            val animation = view.animate()
                .translationY(translationY)
                .setDuration(300L)
                .setInterpolator(transitionInterpolator)
            alpha?.let { animation.alpha(alpha) }
            animation.start()
        }
    }

    private fun updateColumnsState() {
        val childAlpha = when(columnsState) {
            State.COLLAPSED -> 0f
            State.EXPANDED -> 1f
        }

        val leftColumn = childWithRegion(LayoutParams.Region.LEFT_COLUMN)
        if (leftColumn != null) {
            // Shifting by the whole bar's measured width pushes the left column past the left edge
            // whatever its own width; the right column gets the mirrored offset. Before the first
            // measure this width is 0, so only the fade shows.
            val translation = if (columnsState == State.EXPANDED) 0f else -measuredWidth.toFloat()
            applyTranslationX(leftColumn, translation, childAlpha)
        }

        val rightColumn = childWithRegion(LayoutParams.Region.RIGHT_COLUMN)
        if (rightColumn != null) {
            val translation = if (columnsState == State.EXPANDED) 0f else measuredWidth.toFloat()
            applyTranslationX(rightColumn, translation, childAlpha)
        }
    }

    // Returns the first match in child order and skips children with other param types, so with
    // duplicate regions the state setters move only the first; null if nothing matches.
    private fun childWithRegion(region: LayoutParams.Region): View? {
        for (child in children) {
            val params = child.layoutParams as? LayoutParams ?: continue
            if (params.region == region) {
                return child
            }
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure only sets a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var bottomHeight = 0
        var columnsHeight = 0

        var centerView: View? = null
        var rightView: View? = null
        var leftView: View? = null

        for (child in children) {
            val params = child.layoutParams as? LayoutParams ?: continue

            when (params.region) {
                LayoutParams.Region.LEFT_COLUMN -> {
                    leftView = child
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    // Both side columns share one row, so the taller one sets the row height.
                    columnsHeight = max(columnsHeight, occupiedHeight(child))
                }
                LayoutParams.Region.RIGHT_COLUMN -> {
                    rightView = child
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    columnsHeight = max(columnsHeight, occupiedHeight(child))
                }
                LayoutParams.Region.CENTER_COLUMN -> {
                    // Measured only after the bar's own width is known, below.
                    centerView = child
                }
                LayoutParams.Region.BOTTOM_COLLAPSED ->  {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    // Both bottom children occupy the same spot, so only the taller one counts.
                    bottomHeight = max(bottomHeight, occupiedHeight(child))
                }
                LayoutParams.Region.BOTTOM_EXPANDED -> {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    bottomHeight = max(bottomHeight, occupiedHeight(child))
                }
            }
        }

        // Width is the spec size as given. The center column adds no height. Example: columns 100
        // and 80 px and bottom children 120 and 60 px give 100 + 120 = 220.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            columnsHeight + bottomHeight)

        // The center column gets the width left between the side columns
        centerView?.let {
            // Example: width 1080 with a 200 px left and a 150 px right column, margins included,
            // leaves 730 px; MATCH_PARENT fills it exactly, other widths may use up to it.
            measureChild(it, MeasureSpec.makeMeasureSpec(
                measuredWidth - (rightView?.let { occupiedWidth(it) } ?: 0)
                        - (leftView?.let { occupiedWidth(it) } ?: 0),
                if (it.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
            ), heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Recomputes the bottom strip height the same way onMeasure did, because the columns sit
        // on top of it.
        var bottomHeight = 0
        for (child in children) {
            val params = child.layoutParams as? LayoutParams ?: continue
            when (params.region) {
                LayoutParams.Region.BOTTOM_COLLAPSED -> bottomHeight = max(bottomHeight, occupiedHeight(child))
                LayoutParams.Region.BOTTOM_EXPANDED -> bottomHeight = max(bottomHeight, occupiedHeight(child))
                else -> {}
            }
        }
        for (child in children) {
            val params = child.layoutParams as? LayoutParams ?: continue
            when (params.region) {
                LayoutParams.Region.BOTTOM_COLLAPSED -> {
                    // Bottom children are centered horizontally, ignoring side margins, and rest
                    // on the bottom edge raised by their bottom margin.
                    child.layout(
                        (measuredWidth - child.measuredWidth) / 2,
                        measuredHeight - child.measuredHeight - (child.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 },
                        (measuredWidth + child.measuredWidth) / 2,
                        measuredHeight - ((child.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 })
                    )
                }
                LayoutParams.Region.BOTTOM_EXPANDED -> {
                    child.layout(
                        (measuredWidth - child.measuredWidth) / 2,
                        measuredHeight - child.measuredHeight - (child.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 },
                        (measuredWidth + child.measuredWidth) / 2,
                        measuredHeight - ((child.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 })
                    )
                }
                LayoutParams.Region.LEFT_COLUMN -> {
                    // Side columns hug their outer margin and end at the top of the bottom strip;
                    // their top and bottom margins are not applied here.
                    child.layout(
                        params.leftMargin,
                        measuredHeight - bottomHeight - child.measuredHeight,
                        params.leftMargin + child.measuredWidth,
                        measuredHeight - bottomHeight
                    )
                }
                LayoutParams.Region.RIGHT_COLUMN -> {
                    child.layout(
                        measuredWidth - child.measuredWidth - params.rightMargin,
                        measuredHeight - bottomHeight - child.measuredHeight,
                        measuredWidth - params.rightMargin,
                        measuredHeight - bottomHeight
                    )
                }
                LayoutParams.Region.CENTER_COLUMN -> {
                    // Centered like the bottom children but raised by the bottom strip height as
                    // well as by its own bottom margin.
                    child.layout(
                        (measuredWidth - child.measuredWidth) / 2,
                        measuredHeight - child.measuredHeight
                                - (child.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 }
                                - bottomHeight,
                        (measuredWidth + child.measuredWidth) / 2,
                        measuredHeight - ((child.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 })
                                - bottomHeight
                    )
                }
            }
        }
    }

    // Shared by columnsState and bottomState.
    enum class State {
        COLLAPSED,EXPANDED
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Any other type is refused here, so addView converts it through generateLayoutParams(lp).
        return p is LayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        // The copy keeps the BOTTOM_EXPANDED region default.
        return LayoutParams(lp)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Children added without params become full-width, wrap-height BOTTOM_EXPANDED children.
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun occupiedWidth(view: View) : Int {
        return (view.measuredWidth
                + (view.layoutParams as? MarginLayoutParams)?.leftMargin.let { it ?: 0 }
                + (view.layoutParams as? MarginLayoutParams)?.rightMargin.let { it ?: 0 })
    }

    // Measured size plus margins; a view without margin params counts as its bare measured size.
    // Meaningful only after the view has been measured.
    private fun occupiedHeight(view: View) : Int {
        return (view.measuredHeight
                + (view.layoutParams as? MarginLayoutParams)?.topMargin.let { it ?: 0 }
                + (view.layoutParams as? MarginLayoutParams)?.bottomMargin.let { it ?: 0 })
    }

}
