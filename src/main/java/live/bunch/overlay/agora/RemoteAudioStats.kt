/*
 * Mutable per-uid record of remote audio quality, delay and loss figures, all zero by default.
 */
package live.bunch.overlay.agora

data class RemoteAudioStats(
    var uid: Int = 0,
    var quality: Int = 0,
    var networkTransportDelay: Int = 0,
    var jitterBufferDelay: Int = 0,
    var audioLossRate: Int = 0
)
