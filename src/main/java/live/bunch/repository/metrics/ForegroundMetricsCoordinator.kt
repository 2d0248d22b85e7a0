/*
 * Tracks foreground and background metric events whenever the app's active state changes. start
 * launches a collector on the given scope. It drops repeated equal values, pairs each value with
 * the current time, and passes that pair with the previous one to track. A foreground event
 * carries the milliseconds since the previous state, or null on the first value. A background
 * event needs a previous state. Each call to start launches another collector.
 */
package live.bunch.repository.metrics

import amplitude.ampli.BaseEvent
import amplitude.ampli.SystemAppBackgrounded
import amplitude.ampli.SystemAppForegrounded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.metrics.MetricsTracker
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider

class ForegroundMetricsCoordinator(
    private val appActiveStateProvider: AppActiveStateProvider,
    private val timestampProvider: TimestampProvider,
    private val metricsTracker: MetricsTracker,
    private val scope: CoroutineScope,
) {
    fun start() {
        scope.launch {
            var previous: StateTuple? = null

            appActiveStateProvider
                .isAppActive()
                .distinctUntilChanged()
                .collect { isActive ->
                    val stateTimestamp =
                        StateTuple(isActive = isActive, timestamp = timestampProvider.currentTime)
                    track(previousState = previous, currentState = stateTimestamp)

                    // Updated only after tracking, so the next change measures its duration from
                    // this one.
                    previous = stateTimestamp
                }
        }
    }

    internal data class StateTuple(val isActive: Boolean, val timestamp: Timestamp)

    private fun track(previousState: StateTuple?, currentState: StateTuple) {
        /**
         * Null when there is no earlier state. Otherwise, for example, 10000 ms then 12500 ms
         * gives 2500.
         */
        val duration =
            previousState?.let { (currentState.timestamp - it.timestamp).inWholeMilliseconds.toInt() }
        val event: BaseEvent =
            if (currentState.isActive) {
                SystemAppForegrounded(timeSinceLastBackgroundedMs = duration)
            } else {
                // A first value of inactive has nothing to measure from, so no event is tracked.
                if (duration == null) {
                    return
                }

                SystemAppBackgrounded(timeSinceLastForegroundedMs = duration)
            }

        metricsTracker.track(event)
    }
}
