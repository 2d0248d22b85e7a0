/*
 * Clips the view's drawing to the outline of its background drawable.
 */
package live.bunch.palette.components

import android.view.View
import android.view.ViewOutlineProvider

fun View.clipToBackground() {
    outlineProvider = ViewOutlineProvider.BACKGROUND
    clipToOutline = true
}
