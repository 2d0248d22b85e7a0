/*
 * Passes each activity's resume and pause to Adjust.onResume and Adjust.onPause once registered as
 * the Application's activity lifecycle callbacks; the other five callbacks do nothing.
 */
package live.bunch.app.metrics

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Runs for every activity, so moving between activities gives a pause for the old one followed
     * by a resume for the new one.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
