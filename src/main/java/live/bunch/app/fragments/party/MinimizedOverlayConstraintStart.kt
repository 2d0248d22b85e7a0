/*
 * When minimized, pins the view's start edge to the parent's start, and otherwise clears that
 * link, then writes the params back so layout reruns.
 */
package live.bunch.app.fragments.party

import androidx.constraintlayout.widget.ConstraintLayout
import live.bunch.palette.components.BackgroundClipFrameLayout

internal object MinimizedOverlayConstraintStart: Function2<BackgroundClipFrameLayout, Boolean, Unit> {
    override fun invoke(view: BackgroundClipFrameLayout, isMinimized: Boolean) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // UNSET drops the start constraint instead of aiming it at another view.
        layoutParams.startToStart = if (isMinimized) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        view.layoutParams = layoutParams
    }
}
