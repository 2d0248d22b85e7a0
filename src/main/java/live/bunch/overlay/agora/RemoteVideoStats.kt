/*
 * Mutable per-uid record of remote video size, received bitrate and stream type, all zero by
 * default.
 */
package live.bunch.overlay.agora

data class RemoteVideoStats(
    var uid: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var receivedBitrate: Int = 0,
    var rxStreamType: Int = 0
)
