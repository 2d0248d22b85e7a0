package live.bunch.overlay.platform.extensions

import android.content.res.Configuration
import android.view.View

fun isLandscape(view: View): Boolean =
    view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Height of the system navigation bar, 0 where the system defines none.
 */
fun systemNavigationBarHeight(view: View): Int {
    val id = view.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) view.resources.getDimensionPixelSize(id) else 0
}
