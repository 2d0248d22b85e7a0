/*
 * Mutable holder for one direction's loss, jitter and bandwidth figures, all zero by default.
 */
package live.bunch.overlay.agora

data class LastmileProbeOneWayResult(
    var packetLossRate: Int = 0,
    var jitter: Int = 0,
    var availableBandwidth: Int = 0
)
