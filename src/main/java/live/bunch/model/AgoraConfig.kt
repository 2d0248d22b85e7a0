/*
 * Bundles an Agora app id with audio indication interval, smoothing and minimum speaker volume.
 */
package live.bunch.model

data class AgoraConfig(
    val appId: AgoraAppId,
    val audioIndicationIntervalMs: Int,
    val audioIndicationSmoothingFactor: Int,
    val speakerMinVolume: Int
)
