/*
 * Mutable record of sent versus target bitrate and frame rate, all zero by default.
 */
package live.bunch.overlay.agora

data class LocalVideoStats(
    var sentBitrate: Int = 0,
    var sentFrameRate: Int = 0,
    var targetBitrate: Int = 0,
    var targetFrameRate: Int = 0,
    var qualityAdaptIndication: Int = 0
)
