/*
 * Holds one snapshot of call statistics in mutable fields, each defaulting to zero, so a fresh
 * instance stands for no data yet.
 */
package live.bunch.overlay.agora

data class RtcStats(
        var totalDuration: Int = 0,
        var txBytes: Int = 0,
        var rxBytes: Int = 0,
        var txKBitRate: Int = 0,
        var rxKBitRate: Int = 0,
        var txAudioKBitRate: Int = 0,
        var rxAudioKBitRate: Int = 0,
        var txVideoKBitRate: Int = 0,
        var rxVideoKBitRate: Int = 0,
        var users: Int = 0,
        var lastmileDelay: Int = 0,
        var cpuTotalUsage: Double = 0.0,
        var cpuAppUsage: Double = 0.0
)
