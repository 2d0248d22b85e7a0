/*
 * Mutable pair of a user id and a volume, both defaulting to 0.
 */
package live.bunch.overlay.agora

data class AudioVolumeInfo(
    var uid: Int = 0,
    var volume: Int = 0
)
