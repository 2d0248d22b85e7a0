/*
 * Sums frame counts and elapsed time so that one frame rate can be computed across several
 * intervals.
 */
package live.bunch.model.performance

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class FrameAccumulation internal constructor(private val totalFrames: Long, private val duration: Duration) {
    /**
     * Divides frames by nanoseconds and scales by one second's nanoseconds, so 30 frames over
     * 500,000,000 ns gives 60 fps; zero duration gives 0.
     */
    fun getFrameRate() = FrameRate(
        if (duration.inWholeNanoseconds == 0L) 0.0
        else 1.toDuration(DurationUnit.SECONDS).inWholeNanoseconds * (totalFrames.toDouble() / duration.inWholeNanoseconds)
    )

    operator fun plus(other: FrameAccumulation) =
        FrameAccumulation(totalFrames + other.totalFrames, duration + other.duration)
}
