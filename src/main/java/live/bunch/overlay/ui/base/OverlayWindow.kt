/*
 * Base for an overlay view that switches between minimized and maximized states through
 * transitions. Subclasses supply the content group and the minimized size, and the onMaximize and
 * onMinimize hooks record which state is current.
 */
package live.bunch.overlay.ui.base

import android.content.Context
import android.transition.Transition
import android.util.AttributeSet
import android.util.Size
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper

abstract class OverlayWindow(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Changed only by the transition hooks below, so callers can read it but not set it.
     */
    var isMaximized: Boolean = false
        private set

    abstract val content: ViewGroup

    open val minimizedContentSize: Size
        get() = minimizedSize

    open val maximizedContentSize: Size = Size(-1, -1)

    abstract val minimizedSize: Size

    @CallSuper
    open fun onPrepareMaximizeTransition(transition: Transition) {}

    /**
     * Overriding versions must call super, or isMaximized never becomes true.
     */
    @CallSuper
    open fun onMaximizeTransition(transition: Transition) {
        isMaximized = true
    }

    @CallSuper
    open fun onPrepareMinimizeTransition(transition: Transition) {}

    @CallSuper
    open fun onMinimizeTransition(transition: Transition) {
        isMaximized = false
    }
}
