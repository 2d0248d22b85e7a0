/*
 * Runs a 300 ms animation in which minimizing fades and scales the view in from zero and restoring
 * fades and scales it out to zero.
 */
package live.bunch.app.fragments.party

import androidx.core.view.isVisible
import live.bunch.palette.components.BackgroundClipFrameLayout

internal object MinimizedOverlayFade: Function2<BackgroundClipFrameLayout, Boolean, Unit> {
    override fun invoke(view: BackgroundClipFrameLayout, isMinimized: Boolean) {
        view.animate().alpha(if (isMinimized) 1.0f else 0.0f).scaleX(if (isMinimized) 1.0f else 0.0f).scaleY(if (isMinimized) 1.0f else 0.0f).setDuration(300L).withStartAction { onStartShow(isMinimized, view) }.withEndAction { onEndHide(isMinimized, view) }.start()
    }

    /**
     * Makes the view visible before a fade-in starts so the animation can be seen, and does
     * nothing when hiding.
     */
    private fun onStartShow(isMinimized: Boolean, view: BackgroundClipFrameLayout) {
        if (isMinimized) view.isVisible = isMinimized
    }

    /**
     * Hides the view only once the fade-out finishes at zero alpha and scale, and does nothing
     * when showing.
     */
    private fun onEndHide(isMinimized: Boolean, view: BackgroundClipFrameLayout) {
        if (!isMinimized) view.isVisible = isMinimized
    }
}
