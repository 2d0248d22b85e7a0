/*
 * Setters that apply the Agora audio profile, audio scenario and channel profile enums.
 */
package live.bunch.video

/**
 * Controller for Agora.
 */
interface AgoraEngineController {
    fun setAgoraAudioProfile(profile: AgoraAudioProfile)
    fun setAgoraAudioScenario(scenario: AgoraAudioScenario)
    fun setAgoraChannelProfile(profile: AgoraChannelProfile)
}
