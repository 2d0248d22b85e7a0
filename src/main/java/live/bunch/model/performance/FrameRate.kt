package live.bunch.model.performance

/**
 * Frame rate of a given device.
 *
 * @param fps  Frames per second.
 */
data class FrameRate(val fps: Double)
