/*
 * Derives lookup views from one list of statuses for PartyHighlight.update: participants by id,
 * the first flagged active speaker, and the speaking ids.
 */
package live.bunch.video.highlighting

import live.bunch.model.RtcUserId

/**
 * State representing who is currently speaking and actively speaking.
 */
class PartySpeakingState(
    val speakingStatuses: List<ParticipantSpeakingStatus>,
) {
    /**
     * With duplicate ids, the last entry wins.
     */
    val participantMap = speakingStatuses.associate { it.participant.id to it.participant }
    val activelySpeaking = speakingStatuses.firstOrNull { it.isActiveSpeaker }?.participant?.id
    val speaking: Set<RtcUserId> = speakingStatuses.filter { it.isSpeaking }.map { it.participant.id }.toSet()
}
