/*
 * Keeps boot timing marks in mutable fields and computes elapsed milliseconds on demand from the
 * stored TimeMarks.
 */
package live.bunch.metrics

import kotlin.time.Duration
import kotlin.time.TimeMark

class AppBootTimeProviderImpl : AppBootTimeProvider {

    private var appInitializationTime: TimeMark? = null
    private var processStartupDuration: Duration? = null

    private var uiInitializationTime: TimeMark? = null

    override fun setAppInitializationTime(
        processStartupDuration: Duration,
        appInitializationTime: TimeMark
    ) {
        // A second call throws, so the first app start mark is never replaced.
        if (this.appInitializationTime != null) {
            throw IllegalStateException("setAppInitializationTime should only be called once")
        }

        this.appInitializationTime = appInitializationTime
        this.processStartupDuration = processStartupDuration
    }

    override fun setUIInitializationTime(uiInitializationTime: TimeMark) {
        // Later calls are ignored, which keeps the first UI mark.
        if (this.uiInitializationTime == null) {
            this.uiInitializationTime = uiInitializationTime
        }
    }

    /**
     * Throws NullPointerException if called before setAppInitializationTime.
     */
    override fun getTimeSinceBootMilliseconds(): Long {
        return appInitializationTime!!.elapsedNow().inWholeMilliseconds
    }

    override fun getProcessStartupDurationMilliseconds(): Long {
        return processStartupDuration!!.inWholeMilliseconds
    }

    /**
     * Returns null until setUIInitializationTime has been called.
     */
    override fun getTimeSinceUIInitializedMilliseconds(): Long? {
        return uiInitializationTime?.elapsedNow()?.inWholeMilliseconds
    }
}
