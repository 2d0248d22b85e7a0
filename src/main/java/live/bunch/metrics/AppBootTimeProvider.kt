/*
 * Records app and UI initialization moments and reports elapsed times in milliseconds; the UI time
 * stays null until it is recorded.
 */
package live.bunch.metrics

import kotlin.time.Duration
import kotlin.time.TimeMark

interface AppBootTimeProvider {
    fun setAppInitializationTime(
        processStartupDuration: Duration,
        appInitializationTime: TimeMark
    )

    fun setUIInitializationTime(uiInitializationTime: TimeMark)

    fun getTimeSinceBootMilliseconds(): Long

    fun getProcessStartupDurationMilliseconds(): Long

    fun getTimeSinceUIInitializedMilliseconds(): Long?
}
