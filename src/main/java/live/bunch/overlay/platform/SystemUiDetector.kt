/*
 * Declares a stream of system UI change events and three current flags: low profile, hidden
 * navigation and fullscreen.
 */
package live.bunch.overlay.platform

import io.reactivex.Observable

interface SystemUiDetector {
    fun changes(): Observable<Any>

    val lowProfile: Boolean
    val hideNavigation: Boolean
    val fullscreen: Boolean
}
