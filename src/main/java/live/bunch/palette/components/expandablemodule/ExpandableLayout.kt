/*
 * Hosts a MotionLayout that animates a draggable bottom sheet between a start and an end
 * constraint set. Module children go into the sheet, and CoverableContent and ResizableContent
 * children go into their own containers. The inset properties and XML attributes reshape both
 * constraint sets through updateMargins. Every transition callback turns the MotionLayout progress
 * into an ExpandedState, which is passed to a single listener. Touch events from extra pointers
 * are swallowed before they reach children.
 */
package live.bunch.palette.components.expandablemodule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.roundToInt
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewExpandableModuleLayoutBinding

/**
 * A [View] that lets user drag the bottom sheet to a certain position which triggers the expanding of
 * another view that covers the bottom sheet as much as user wants.
 */
open class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Value of the top margin of the view.
     */
    var insetTop: Int = 0
        set(value) {
            // Every assignment, including those made in init, reapplies both constraint sets. The
            // default initialisers above bypass the setter, so nothing touches binding before it
            // exists.
            field = value
            updateMargins()
        }

    /**
     * Value of the bottom margin of the view.
     */
    var insetBottom: Int = 0
        set(value) {
            field = value
            updateMargins()
        }

    /**
     * Percentage amount of [ExpandableLayout] that will be covered by [CoverableContent] when it's
     * in a completely transited state. (0 -> 1).
     */
    var insetBottomPercent = 1f
        set(value) {
            field = value
            updateMargins()
        }

    /**
     * A listener to listen to changes in the state.
     */
    private var expandedStateListener : ExpandedStateListener? = null

    var expandedState : ExpandedState = ExpandedState.COLLAPSED
        private set(value) {
            // Equal values return early, so the listener hears only real changes even though
            // progress callbacks arrive on every animation frame.
            if (field == value) return
            field = value
            expandedStateListener?.onExpandedStateChanged(value)
        }

    // Binding generated when inflating the xml view
    protected val binding =
        ViewExpandableModuleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This block must stay below the binding property: initialisers run in declaration order, and
     * the inset setters called here reach binding through updateMargins.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        // Dimensions are rounded to whole pixels. Missing attributes give 0 for the insets and 1f
        // for the percent, which match the property defaults.
        insetBottom = typedArray.getDimension(R.styleable.ExpandableLayout_inset_bottom, 0f).roundToInt()
        insetBottomPercent = typedArray.getFloat(R.styleable.ExpandableLayout_inset_bottom_percent, 1f)
        insetTop = typedArray.getDimension(R.styleable.ExpandableLayout_inset_top, 0f).roundToInt()
        typedArray.recycle()

        // Start, change and completion all recompute the state from the current progress rather
        // than from the callback arguments, so drags and expand or collapse calls are handled
        // alike.
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                onProgressChange()
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                onProgressChange()
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                onProgressChange()
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })
    }

    /**
     * Utility function that updates the margin specified by the XML as in [insetBottom] and [insetTop]
     */
    protected fun updateMargins() {
        binding.draggableTopStartGuideline.setGuidelinePercent(insetBottomPercent)

        // Only the bottom margin of draggable_top in the start set and its top margin in the end
        // set are changed; other constraints keep their XML values.
        val startConstraintSet = binding.motionLayout.getConstraintSet(R.id.start)
        startConstraintSet.setMargin(R.id.draggable_top, ConstraintSet.BOTTOM, insetBottom)

        val endConstraintSet = binding.motionLayout.getConstraintSet(R.id.end)
        endConstraintSet.setMargin(R.id.draggable_top, ConstraintSet.TOP, insetTop)

        // Both sets are registered again with updateState so the edited margins apply to the start
        // and end states.
        binding.motionLayout.updateState(R.id.start, startConstraintSet)
        binding.motionLayout.updateState(R.id.end, endConstraintSet)
    }

    /**
     * Overriding the addView so that [Module], [CoverableContent] and [ResizableContent] views are
     * placed into their own containers; any other view is added normally.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // The inflated binding root is also added through this method and falls to the else
        // branch. Routed children are added without the given index or layout params.
        when (child) {
            is Module -> binding.bottomSheet.addView(child)
            is CoverableContent -> binding.mainContent.addView(child)
            is ResizableContent -> binding.resizableMainContent.addView(child)
            else -> super.addView(child, index, params)
        }
    }

    /**
     * Listens to the event when there is a cover state change.
     */
    fun setCoverStateListener(listener: ExpandedStateListener?) {
        // Replaces any earlier listener, and null removes it. The current state is not reported on
        // registration.
        expandedStateListener = listener
    }

    /**
     * Expands the cover.
     */
    fun expand() {
        // Only starts the animation; expandedState changes later, as the transition listener
        // reports progress.
        binding.motionLayout.transitionToEnd()
    }

    /**
     * Collapses the cover.
     */
    fun collapse() {
        binding.motionLayout.transitionToStart()
    }

    /**
     * Update the state whenever there is a change in progress
     */
    private fun onProgressChange() {
        // The checks run in order, so only exactly 1 and exactly 0 give FULLY_EXPANDED and
        // COLLAPSED. For example, progress 0.9 gives MOSTLY_EXPANDED, while 0.8 and 0.3 give
        // MOSTLY_COLLAPSED.
        expandedState =
            when {
                binding.motionLayout.progress == 1f -> ExpandedState.FULLY_EXPANDED
                binding.motionLayout.progress > 0.8f -> ExpandedState.MOSTLY_EXPANDED
                binding.motionLayout.progress == 0f -> ExpandedState.COLLAPSED
                else -> ExpandedState.MOSTLY_COLLAPSED
            }
    }

    // Consumes events from additional pointers (e.g. pinching) without dispatching them
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // actionIndex is non-zero only on pointer-down and pointer-up events. Moves of a
        // multi-finger gesture are still dispatched, while those extra-pointer events are reported
        // as handled.
        if (event.actionIndex > 0) return true

        return super.dispatchTouchEvent(event)
    }

    private companion object {}

    enum class ExpandedState {
        /**
         * The bottom sheet is completely collapsed.
         */
        COLLAPSED,

        /**
         * The bottom sheet is almost collapsed but not complete.
         */
        MOSTLY_COLLAPSED,

        /**
         * The bottom sheet is almost expanded but not complete.
         */
        MOSTLY_EXPANDED,

        /**
         * The bottom sheet is completely expanded.
         */
        FULLY_EXPANDED
    }

    /**
     * Listen to states changes in [ExpandedState].
     */
    interface ExpandedStateListener {
        /**
         * Called on [newState] has changed.
         */
        fun onExpandedStateChanged(newState: ExpandedState)
    }
}
