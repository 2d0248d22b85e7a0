/*
 * Marks a frame by timestamp and index; subtracting an earlier frame gives the frames counted and
 * nanoseconds elapsed between them.
 */
package live.bunch.model.performance

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class Frame(val frameTimeNanos: Long, private val frameIndex: Long) {
    operator fun minus(other: Frame): FrameAccumulation {
        val frames = frameIndex - other.frameIndex
        val duration = (frameTimeNanos - other.frameTimeNanos).toDuration(DurationUnit.NANOSECONDS)
        return FrameAccumulation(frames, duration)
    }
}
