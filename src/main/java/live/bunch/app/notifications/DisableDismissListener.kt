package live.bunch.app.notifications

import android.view.View
import live.bunch.palette.components.VerticalSwipeDismissContainer

/**
 * A vertical dismiss container listener which ignores view dismissals.
 *
 * @see VerticalSwipeDismissContainer
 */
class DisableDismissListener internal constructor() : VerticalSwipeDismissContainer.Listener {
    /**
     * Does nothing.
     */
    override fun onViewDismissed(dismissedView: View) = Unit
}
