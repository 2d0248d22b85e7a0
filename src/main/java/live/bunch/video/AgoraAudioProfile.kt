/*
 * Audio profile choices taken by AgoraEngineController.setAgoraAudioProfile.
 */
package live.bunch.video

enum class AgoraAudioProfile {
    DEFAULT,
    SPEECH_STANDARD,
    MUSIC_STANDARD,
    MUSIC_STANDARD_STEREO,
    MUSIC_HIGH_QUALITY,
    MUSIC_HIGH_QUALITY_STEREO,
}
