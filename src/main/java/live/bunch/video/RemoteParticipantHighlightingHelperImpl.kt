/*
 * Turns a stream of remote participant lists into a stream of the single participant to highlight,
 * or null. Each new list restarts a combination of every participant's speaking and active-speaker
 * flows, which picks a candidate by fixed priority. Requests for the same participant id are
 * dropped, and switching away from a still-present highlight is held back by a debounce. The
 * emitted participant is stored in a local variable that the next pick and debounce read.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.video.participant.RtcUserIdAndRemoteParticipant
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class RemoteParticipantHighlightingHelperImpl : RemoteParticipantHighlightingHelper {

    /**
     * One participant's latest pair of flags, rebuilt whenever either flag emits.
     */
    private data class ParticipantSpeakingStatus(
        val participant: RtcUserIdAndRemoteParticipant,
        val isSpeaking: Boolean,
        val isActiveSpeaker: Boolean
    )

    /**
     * A null newHighlight means nobody is highlighted. isCurrentHighlightPresent tells the
     * debounce whether the shown participant is still in the list.
     */
    private data class SpeakerUpdateRequest(
        val newHighlight: ParticipantSpeakingStatus?,
        val isCurrentHighlightPresent: Boolean
    )

    private companion object {
        /**
         * How long a switch must stay unchanged before it replaces a highlight that is still
         * present.
         */
        private const val MINIMUM_HIGHLIGHT_DURATION_MILLIS = 1000L
    }

    override fun highlightedRemoteParticipant(
        participants: Flow<List<RemoteVideoParticipant>>
    ): Flow<RtcUserIdAndRemoteParticipant?> {

        // Written only in onEach, after emission, so each pick compares against the last highlight
        // actually emitted, not the last candidate.
        var currentRemoteParticipant: RtcUserIdAndRemoteParticipant? = null

        return participants.asMap()
            .flatMapLatest { participants ->

                when (participants.isEmpty()) {
                    // An empty list clears the highlight at once, since a null newHighlight gets a
                    // zero debounce.
                    true -> {
                        flowOf(
                            SpeakerUpdateRequest(
                                null,
                                false
                            )
                        )
                    }

                    false -> {
                        val speakingStates = participants.map { (identity, remoteParticipant) ->
                            combine(
                                remoteParticipant.isSpeaking,
                                remoteParticipant.isActiveSpeaker
                            ) { isCurrentlySpeaker, isActiveSpeaker ->
                                ParticipantSpeakingStatus(
                                    participant = RtcUserIdAndRemoteParticipant(identity, remoteParticipant),
                                    isSpeaking = isCurrentlySpeaker,
                                    isActiveSpeaker = isActiveSpeaker
                                )
                            }
                        }

                        // Emits only after every participant's flow has emitted once. Ties go to
                        // the earliest entry in map order.
                        combine(speakingStates) { statesArray ->
                            val currentRemoteParticipantId = currentRemoteParticipant?.id

                            val fakeSpeakers = statesArray

                            // Prefer the active speaker, then keep the current highlight while it speaks,
                            // then any speaker, then the current highlight, then the first participant.
                            val newHighlight = fakeSpeakers.firstOrNull { it.isActiveSpeaker }
                                ?: fakeSpeakers.firstOrNull { it.isSpeaking && it.participant.id == currentRemoteParticipantId }
                                ?: fakeSpeakers.firstOrNull { it.isSpeaking }
                                ?: fakeSpeakers.firstOrNull { it.participant.id == currentRemoteParticipantId }
                                ?: fakeSpeakers.firstOrNull()

                            // Example: the current highlight A is silent and B starts speaking, so
                            // B is picked and this is true.
                            val isCurrentHighlightPresent =
                                fakeSpeakers.any { it.participant.id == currentRemoteParticipantId }

                            SpeakerUpdateRequest(newHighlight, isCurrentHighlightPresent)
                        }
                    }
                }
            }
            .distinctUntilChangedBy { it.newHighlight?.participant?.id }
            .debounce { (newHighlight, isCurrentHighlightPresent) ->
                if (currentRemoteParticipant != null && newHighlight != null && isCurrentHighlightPresent) {
                    // In that example B waits one second; a different pick arriving sooner cancels
                    // it.
                    MINIMUM_HIGHLIGHT_DURATION_MILLIS.milliseconds
                }
                else {
                    // Nothing shown yet, clearing, or current highlight gone: switch immediately.
                    0.seconds
                }
            }
            .map { it.newHighlight?.participant }
            .onEach { currentRemoteParticipant = it }
    }
}
