/*
 * Channel profile choices taken by AgoraEngineController.setAgoraChannelProfile.
 */
package live.bunch.video

enum class AgoraChannelProfile {
    COMMUNICATION,
    LIVE_BROADCASTING,
    CLOUD_GAMING
}
