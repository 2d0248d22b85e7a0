/*
 * Caches the last system UI visibility flags reported to it as a View listener and exposes
 * selected flags as booleans. Each report stores the value first and then emits it on changes(),
 * so subscribers that read the flags see the new state.
 */
package live.bunch.overlay.platform

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class AndroidSystemUiDetector : SystemUiDetector, View.OnSystemUiVisibilityChangeListener {

    private val rxSubject = PublishSubject.create<Any>()
    /**
     * Starts at 0, so every flag reads false until the first callback.
     */
    var visibility: Int = 0

    override val lowProfile: Boolean get() {
        return visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE == View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    override val hideNavigation: Boolean get() {
        return visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override val fullscreen: Boolean get() {
        return visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun changes(): Observable<Any> {
        return rxSubject
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        this.visibility = visibility
        rxSubject.onNext(visibility)
    }
}
