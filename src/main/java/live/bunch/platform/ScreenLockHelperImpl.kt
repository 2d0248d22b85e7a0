package live.bunch.platform

import android.view.View
import live.bunch.core.ActivityProvider

class ScreenLockHelperImpl(private val activityProvider: ActivityProvider): ScreenLockHelper {
    /**
     * Does nothing silently when no activity is available.
     */
    override fun preventAutomaticScreenLock(isActive: Boolean) {
        val decorView: View = try {
            activityProvider.requireActivity().window.decorView
        } catch (e: java.lang.IllegalStateException) {
            // Activity is not (yet) active
            return
        }
        // Note that this only works if this is called from the main thread
        decorView.keepScreenOn = isActive
    }
}
