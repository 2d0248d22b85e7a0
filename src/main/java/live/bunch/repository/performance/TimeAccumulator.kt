/*
 * Sums time across on and off intervals measured by the injected TimeSource. Switching accumulate
 * on marks a start, switching it off folds the elapsed span into the running total, and totalTime
 * adds any still-open span.
 */
package live.bunch.repository.performance

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

// class to accumulate time using resume/pause pattern
internal class TimeAccumulator(
    private val timeSource: TimeSource,
) {

    private var previousAccumulation = 0.seconds
    private var accumulationStart: TimeMark? = null
    internal var accumulate = false
        set(value) {
            field = value
            if (value) resume() else pause()
        }

    private fun resume() {
        // Resuming while already running keeps the first mark, so the interval is not restarted.
        if (accumulationStart == null) {
            accumulationStart = timeSource.markNow()
        }
    }

    private fun pause() {
        accumulationStart?.let {
            previousAccumulation += it.elapsedNow()
        }
        accumulationStart = null
    }

    fun setAccumulate(value: Boolean) {
        accumulate = value
    }

    val totalTime: Duration
        get() = previousAccumulation + (accumulationStart?.elapsedNow() ?: 0.seconds)
}
