/*
 * Pairs a remote participant with its speaking and active-speaker flags; PartySpeakingState
 * derives its views from a list of these.
 */
package live.bunch.video.highlighting

import live.bunch.video.participant.RtcUserIdAndRemoteParticipant

data class ParticipantSpeakingStatus(
    val participant: RtcUserIdAndRemoteParticipant,
    val isSpeaking: Boolean,
    val isActiveSpeaker: Boolean,
)
