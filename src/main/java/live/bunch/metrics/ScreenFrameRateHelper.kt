/*
 * Keeps one frame-rate measurer per open screen, keyed by its open marker, and turns it into stats
 * when that screen closes. onScreenOpened creates and starts a measurer, and onScreenClosed
 * removes it, pauses it and returns its stats. A coroutine launched at construction follows the
 * app's active state and pauses or resumes every registered measurer when that state changes.
 */
package live.bunch.metrics

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.model.performance.FrameRateStats
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScreenFrameRateHelper : KoinComponent {

    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    internal val screenMeasurers = mutableMapOf<ScreenOpenMarker, FrameRateMeasurer>()

    init {
        // distinctUntilChanged passes only real changes, so a repeated active value does not pause
        // or resume the measurers again.
        coroutineScope.launch {
            appActiveStateProvider.isAppActive()
                .distinctUntilChanged()
                .collect { active ->
                    screenMeasurers.values.forEach { measurer ->
                        if (active) {
                            measurer.resume()
                        } else {
                            measurer.pause()
                        }
                    }
                }
        }
    }

    /**
     * maxSamples works out to 30000 / 500 = 60 samples, one for each 500 ms interval.
     */
    fun onScreenOpened(openMarker: ScreenOpenMarker) {
        // maximum buffer size of 30 seconds in 500ms buckets
        val frameRateMeasurer = FrameRateMeasurer(
            maxSamples = (30.seconds.inWholeMilliseconds / 500.milliseconds.inWholeMilliseconds).toInt(),
            samplingInterval = 500.milliseconds,
            initialSamplingDelay = 1.seconds
        )
        frameRateMeasurer.resume()
        screenMeasurers[openMarker] = frameRateMeasurer
    }

    fun onScreenClosed(openMarker: ScreenOpenMarker): FrameRateStats {
        // An unknown or already closed marker returns FrameRateStats.ZERO instead of failing.
        val measurer = screenMeasurers.remove(openMarker) ?: return FrameRateStats.ZERO
        measurer.pause()
        return measurer.stats()
    }
}
