/*
 * Pairs a probe state and round-trip time with uplink and downlink reports; each new instance gets
 * its own zeroed reports.
 */
package live.bunch.overlay.agora

data class LastmileProbeResult(
    var state: Short = 0,
    var rtt: Int = 0,
    var uplinkReport: LastmileProbeOneWayResult = LastmileProbeOneWayResult(),
    var downlinkReport: LastmileProbeOneWayResult = LastmileProbeOneWayResult()
)
