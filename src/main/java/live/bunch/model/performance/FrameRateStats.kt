/*
 * Bundles an overall average frame rate with the sampled average, minimum, maximum and standard
 * deviation, plus the sampling interval and total sampled time; the private constructor leaves
 * ZERO as the only instance built here.
 */
package live.bunch.model.performance

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class FrameRateStats private constructor(
    val average: FrameRate,
    val sampledAverage: FrameRate,
    val sampledMin: FrameRate,
    val sampledMax: FrameRate,
    val sampledStandardDeviation: Double,
    val sampledInterval: Duration,
    val sampledTotalDuration: Duration
) {
    companion object {
        val ZERO = FrameRateStats(
            FrameRate(0.0), FrameRate(0.0), FrameRate(0.0), FrameRate(0.0), 0.0,
            0.toDuration(DurationUnit.SECONDS), 0.toDuration(DurationUnit.SECONDS)
        )
    }
}
