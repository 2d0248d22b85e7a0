/*
 * Picks which remote video participants to highlight from their speaking activity, either as a
 * list of at most maxSize or as a single participant. Both public methods start from
 * partySpeakingState, which turns the participant list into a stream of per-participant speaking
 * snapshots. That stream is rebuilt whenever the list changes. Each method keeps its last choice
 * in a local variable and feeds it into the next choice, so the result depends on earlier
 * snapshots as well as the current one.
 */
package live.bunch.video.highlighting

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import live.bunch.coroutines.throttleLatest
import live.bunch.model.RtcUserId
import live.bunch.video.asMap
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.video.participant.RtcUserIdAndRemoteParticipant

/**
 * The default implementation of the [RemoteParticipantHighlightingHelper].
 *
 */
class RemoteParticipantHighlightingHelperImpl : RemoteParticipantHighlightingHelper {

    private companion object {
        // Speaking status updates of a single participant are throttled to at most one per this period.
        private val activeSpeakerGracePeriod = 1.seconds
    }

    /**
     * Each snapshot goes through PartyHighlight.update together with the previous result and
     * maxSize. The returned ids are then looked up in that same snapshot's participant map.
     */
    override fun highlightedRemoteParticipants(
        participants: Flow<List<RemoteVideoParticipant>>,
        maxSize: Int,
    ): Flow<List<RtcUserIdAndRemoteParticipant>> = flow {

        // Declared inside the flow builder, so each collector starts from an empty highlight and
        // keeps its own history.
        var previousHighlighted = PartyHighlight(emptyList())

        emitAll(
            partySpeakingState(participants)
                .map { state ->
                    previousHighlighted.update(state, maxSize)
                        .also { newHighlight ->
                            previousHighlighted = newHighlight
                        }
                        .highlighted.map { id ->
                            state.participantMap[id]!!
                        }
                }
        )
    }

    /**
     * transformLatest cancels the previous combined flow when the list changes, so statuses of
     * removed participants stop arriving.
     */
    private fun partySpeakingState(participants: Flow<List<RemoteVideoParticipant>>): Flow<PartySpeakingState> =
        participants.asMap().transformLatest { speakers ->
            if (speakers.isEmpty()) {
                // combine over an empty list of flows emits nothing, so an empty party needs this
                // branch to still produce an empty snapshot.
                emitAll(flowOf(listOf()))
            } else {
                // combine waits until every participant's flow has emitted once. After that it
                // emits the whole list, in entry order, on any change.
                emitAll(
                    combine(
                        speakers.map { (rtcUserId, speaker) ->
                            speakingStatus(rtcUserId, speaker)
                        }
                    ) { it.toList() }
                )
            }
        }.map(::PartySpeakingState)

    internal fun speakingStatus(
        id: RtcUserId,
        participant: RemoteVideoParticipant,
    ): Flow<ParticipantSpeakingStatus> =
        participant.isSpeaking.combine(participant.isActiveSpeaker) { isSpeaking, isActiveSpeaker ->
            ParticipantSpeakingStatus(
                participant = RtcUserIdAndRemoteParticipant(id, participant),
                isSpeaking = isSpeaking,
                isActiveSpeaker = isActiveSpeaker,
            )
        }.throttleLatest(activeSpeakerGracePeriod)

    override fun highlightedRemoteParticipant(participants: Flow<List<RemoteVideoParticipant>>): Flow<RtcUserIdAndRemoteParticipant?> {
        return flow {
        // onEach sets this after each emission, so the checks on the next snapshot compare against
        // the last emitted highlight.
        var currentHighlight: RtcUserIdAndRemoteParticipant? = null

        // Results are filtered by highlighted id, so a snapshot that keeps the same person
        // highlighted emits nothing.
        emitAll(partySpeakingState(participants)
            .map { state ->
                // Active speaker takes highest priority
                val active = state.speakingStatuses.firstOrNull { participant ->
                    participant.isActiveSpeaker
                }

                // If the current highlight is still speaking, we don't want to change who's highlighted
                val highlightedButStillSpeaking =
                    state.speakingStatuses
                        .firstOrNull { it.isSpeaking && it.participant.id == currentHighlight?.id }

                // If many users start speaking simultaneously, pick one
                val someSpeaking = state.speakingStatuses.firstOrNull { it.isSpeaking }

                // If nobody's speaking, keep the current highlight while it's still present
                val highlightedButWaitingForActiveCheck =
                    state.speakingStatuses.firstOrNull { it.participant.id == currentHighlight?.id }

                // Otherwise fall back to the first participant
                val noActiveSpeaker = state.speakingStatuses.firstOrNull()

                // Example: no one is active, the current highlight A is silent and B is speaking,
                // so B is chosen. If B then goes quiet and nobody else speaks, B stays highlighted
                // while still present. An empty snapshot yields null.
                SpeakerUpdateRequest(
                    newHighlight = active
                        ?: highlightedButStillSpeaking
                        ?: someSpeaking
                        ?: highlightedButWaitingForActiveCheck
                        ?: noActiveSpeaker,
                    isCurrentHighlightPresent = state.speakingStatuses.any { it.participant.id == currentHighlight?.id }
                )
            }
            .distinctUntilChangedBy { it.newHighlight?.participant?.id }
            .map { it.newHighlight?.participant }
            .onEach { newHighlight ->
                currentHighlight = newHighlight
            })
        }
    }

    /**
     * Holds the chosen status and whether the previous highlight is still in the snapshot.
     */
    private data class SpeakerUpdateRequest(
        val newHighlight: ParticipantSpeakingStatus?,
        val isCurrentHighlightPresent: Boolean,
    )
}
