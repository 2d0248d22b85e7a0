package live.bunch.platform

import live.bunch.model.performance.Frame
import live.bunch.model.performance.FrameRate

/**
 * Gives access to frame timing for performance measurements.
 */
interface FrameCountProvider {

    /**
     * Refresh rate of the current device's default display.
     */
    val deviceFrameRate: FrameRate

    /**
     * Returns the latest frame timestamp together with the number of frames counted so far.
     */
    fun currentFrame(): Frame
}
