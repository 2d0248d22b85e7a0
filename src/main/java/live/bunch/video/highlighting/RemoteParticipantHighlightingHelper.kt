/*
 * Declares flow transforms that reduce a stream of remote participant lists to highlighted ones: a
 * single participant or null, or a list bounded by maxSize.
 */
package live.bunch.video.highlighting

import kotlinx.coroutines.flow.Flow

import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.video.participant.RtcUserIdAndRemoteParticipant

interface RemoteParticipantHighlightingHelper {
    fun highlightedRemoteParticipant(participants: Flow<List<RemoteVideoParticipant>>): Flow<RtcUserIdAndRemoteParticipant?>
    fun highlightedRemoteParticipants(
        participants: Flow<List<RemoteVideoParticipant>>,
        maxSize: Int,
    ): Flow<List<RtcUserIdAndRemoteParticipant>>
}
