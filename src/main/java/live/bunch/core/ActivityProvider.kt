/*
 * Holds the current activity through a weak reference, so it can be collected once released.
 * Watchers are told about each new activity, and when they register they are given the activity
 * already held, which may be null.
 */
package live.bunch.core

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class ActivityProvider {
    private var weakActivity: WeakReference<AppCompatActivity?> = WeakReference(null)

    private val watchers = mutableListOf<(AppCompatActivity?) -> Unit>()

    /**
     * Throws if no activity was ever set, if null was set, or if the held activity has been
     * garbage-collected.
     */
    fun requireActivity(): AppCompatActivity {
        return weakActivity.get() ?: throw IllegalStateException("Required activity was not found")
    }

    fun setActivity(activity: AppCompatActivity?) {
        weakActivity = WeakReference(activity)
        // Watchers are only ever added, so each setActivity call reaches every watcher registered
        // so far.
        watchers.forEach { it(activity) }
    }

    fun watchActivity(watcher: (AppCompatActivity?) -> Unit) {
        watchers += watcher
        watcher(weakActivity.get())
    }
}
