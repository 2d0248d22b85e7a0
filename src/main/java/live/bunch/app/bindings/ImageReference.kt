/*
 * Describes an image either as a local resource id or as an optional remote URL.
 */
package live.bunch.app.bindings

import live.bunch.model.URL

sealed class ImageReference {

    data class Local(val resId: Int, val useGlide: Boolean = false) : ImageReference()

    data class Remote(val url: URL?) : ImageReference()
}
