/*
 * Sends startup timing events to the metrics tracker: one when the Unity bridge is ready, one for
 * app initialization and one for each activity initialization. onKoinInitialized stores the Koin
 * duration, and onAppInitialized reads it when it builds its event, so onKoinInitialized must be
 * called first.
 */
package live.bunch.metrics

import amplitude.ampli.PerformanceActivityInitialized
import amplitude.ampli.PerformanceAppInitialized
import amplitude.ampli.PerformanceUnitybridgeReady
import kotlin.time.Duration
import kotlin.time.DurationUnit

class StartupPerformanceTracker(
    private val appBootTimeProvider: AppBootTimeProvider,
    private val metricsTracker: MetricsTracker
) {

    /**
     * Makes onAppInitialized report at most once, because later calls return early.
     */
    private var trackedAppInitialized = false
    private var koinInitializationDuration: Duration? = null

    fun onUnityBridgeReady() {
        metricsTracker.track(PerformanceUnitybridgeReady())
    }

    fun onKoinInitialized(duration: Duration) {
        this.koinInitializationDuration = duration
    }

    fun onAppInitialized() {
        if (trackedAppInitialized) return
        trackedAppInitialized = true
        // Each duration is sent as whole milliseconds converted from Long to Int.
        metricsTracker.track(
            PerformanceAppInitialized(
                koinInitializationTimeMilliseconds = koinInitializationDuration!!.inWholeMilliseconds.toInt(),
                appInitializationTimeMilliseconds = appBootTimeProvider.getTimeSinceBootMilliseconds().toInt(),
                processStartupTimeMilliseconds = appBootTimeProvider.getProcessStartupDurationMilliseconds().toInt()
            )
        )
    }

    fun onActivityInitialized(duration: Duration, restored: Boolean) {
        metricsTracker.track(
            PerformanceActivityInitialized(
                activityInitializationTimeMilliseconds = duration.toInt(DurationUnit.MILLISECONDS),
                activityWasRestored = restored,
            )
        )
    }
}
