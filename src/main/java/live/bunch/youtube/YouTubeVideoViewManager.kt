/*
 * Moves a YouTube video view between parents and toggles its touch handling.
 */
package live.bunch.youtube

import android.view.ViewGroup

interface YouTubeVideoViewManager {
    fun removeFrom(parent: ViewGroup)
    fun transferTo(newParent: ViewGroup, layoutParams: ViewGroup.LayoutParams)
    fun setAllowTouchEvents(allowTouchEvents: Boolean)
}
