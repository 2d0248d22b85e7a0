/*
 * Picks which remote participant to highlight, turning a live participant list into a flow of one
 * optional id-and-participant pair.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.video.participant.RtcUserIdAndRemoteParticipant

interface RemoteParticipantHighlightingHelper {

    fun highlightedRemoteParticipant(
        participants: Flow<List<RemoteVideoParticipant>>
    ): Flow<RtcUserIdAndRemoteParticipant?>

}
