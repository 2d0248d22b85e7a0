/*
 * Counts successive ACTION_DOWN events and reports the running count to the listener; every touch
 * event restarts a timer that resets the count to zero after resetTimeoutMs.
 */
package live.bunch.app.view

import android.view.MotionEvent
import android.view.View

class MultiTapDetector(
    private val resetTimeoutMs: Long,
    private val tapListener: (Int) -> Unit
) : View.OnTouchListener {

    private val timeout: Runnable = Runnable { tapCount = 0 }
    private var tapCount = 0

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            tapListener(++tapCount)
        }
        view.handler.removeCallbacks(timeout)
        view.postDelayed(timeout, resetTimeoutMs)
        // Returning false leaves the touch to the view itself.
        return false
    }
}
