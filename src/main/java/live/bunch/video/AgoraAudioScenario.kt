/*
 * Audio scenario choices taken by AgoraEngineController.setAgoraAudioScenario.
 */
package live.bunch.video

enum class AgoraAudioScenario {
    DEFAULT,
    GAME_STREAMING,
    CHATROOM,
    CHORUS,
    MEETING,
}
