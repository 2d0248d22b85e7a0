/*
 * Makes a click stream that passes the first click in each window and drops the rest until the
 * window ends. The window is 500 ms by default. In layout-editor previews, where isInEditMode is
 * true, it returns a stream that never emits.
 */
package live.bunch.overlay.platform.extensions

import android.view.View
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.Unit

const val DEFAULT_CLICK_THROTTLE = 500L

@CheckResult
fun View.throttledClicks(windowDurationMs: Long = DEFAULT_CLICK_THROTTLE): Observable<Unit> {
    return if (!isInEditMode) {
        this.clicks()
            .throttleFirst(windowDurationMs, TimeUnit.MILLISECONDS);
    } else {
        Observable.never();
    }
}
