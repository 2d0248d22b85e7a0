package live.bunch.metrics

import kotlin.math.sqrt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import live.bunch.model.performance.Frame
import live.bunch.model.performance.FrameAccumulation
import live.bunch.model.performance.FrameRate
import live.bunch.model.performance.FrameRateStats
import live.bunch.platform.FrameCountProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A class to measure the frame rate of the screen.
 *
 * @param maxSamples The maximum number of frame samples to take before we stop collecting.
 * @param samplingInterval The interval between each time we take a sample
 * @param initialSamplingDelay The delay before the first sample is taken.
 */
class FrameRateMeasurer(
    private val maxSamples: Int,
    private val samplingInterval: Duration,
    private val initialSamplingDelay: Duration,
): KoinComponent {
    /**
     * Non-null only while resumed; pause() uses it to add the frames rendered since the last
     * resume() to the long-term total.
     */
    private var resumeFrame: Frame? = null

    private val frameCountProvider: FrameCountProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    private var totalFrameAccumulation = FrameAccumulation(0L, Duration.ZERO)
    private val sampledFrames = mutableListOf<Frame>()
    private var samplingJob: Job? = null

    fun stats(): FrameRateStats {
        val newestSample = sampledFrames.lastOrNull()
        val oldestSample = sampledFrames.firstOrNull()
        // Equality also catches the single-sample list, where first and last are the same element.
        if (newestSample == null || oldestSample == null || newestSample == oldestSample) {
            // We need at least two samples for comparison!
            return FrameRateStats.ZERO.copy(average = totalFrameAccumulation.getFrameRate())
        }

        // Each rate comes from one adjacent pair, so n samples give n - 1 rates; for example 5
        // samples give 4 rates.
        val samples = (0..<sampledFrames.size - 1).map {
            (sampledFrames[it + 1] - sampledFrames[it]).getFrameRate()
        }
        val averageRate = FrameRate(samples.sumOf { it.fps } / samples.size)
        val sampleDuration =
            (newestSample.frameTimeNanos - oldestSample.frameTimeNanos).toDuration(DurationUnit.NANOSECONDS)
        return FrameRateStats.ZERO.copy(
            average = totalFrameAccumulation.getFrameRate(),
            sampledAverage = averageRate,
            sampledMin = samples.minBy { it.fps },
            sampledMax = samples.maxBy { it.fps },
            sampledStandardDeviation = sqrt(samples.sumOf {
                // Squared deviation from the mean; the root of their mean is the standard
                // deviation.
                val deviation = it.fps - averageRate.fps
                deviation * deviation
            } / samples.size),
            sampledTotalDuration = sampleDuration,
            sampledInterval = samplingInterval,
        )
    }

    fun resume() {
        resumeFrame = frameCountProvider.currentFrame()
        // Cancelling the previous job first keeps two loops from appending to sampledFrames at the
        // same time.
        samplingJob?.cancel()
        samplingJob = coroutineScope.launch {
            // The list is cleared inside the coroutine, so stats() still reports the previous
            // run's samples until the new job starts.
            sampledFrames.clear()
            delay(initialSamplingDelay)
            // Sampling stops once maxSamples frames are held; the job ends by itself and pause()
            // does not need to cancel it.
            while (sampledFrames.size < maxSamples) {
                takeSample()
                delay(samplingInterval)
            }
        }
    }

    fun pause() {
        // A pause() without a matching resume() is ignored, so frames are never counted twice.
        val resumeFrame = resumeFrame ?: return
        totalFrameAccumulation += frameCountProvider.currentFrame() - resumeFrame
        this.resumeFrame = null
        samplingJob?.cancel()
        samplingJob = null
    }

    private fun takeSample() {
        sampledFrames.add(frameCountProvider.currentFrame())
    }
}
