/*
 * Sizes a LinearLayout child so that minimizing gives it a fixed dimen width at full parent
 * height, while restoring lets it wrap its content both ways.
 */
package live.bunch.app.fragments.party

import android.view.ViewGroup
import android.widget.LinearLayout
import live.bunch.group.video.chat.party.games.R

internal object MinimizedOverlayLinearSizing: Function2<LinearLayout, Boolean, Unit> {
    override fun invoke(view: LinearLayout, isMinimized: Boolean) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        if (isMinimized) {
            layoutParams.width = view.resources.getDimensionPixelOffset(R.dimen.minimized_overlay_youtube_participant_width)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Writing the mutated params back makes the view request a new layout.
        view.layoutParams = layoutParams
    }
}
