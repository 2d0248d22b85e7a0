/*
 * Declares three read-only flows through which a coordinator publishes remote participant lists
 * and duplicate ids.
 */
package live.bunch.managers.participants

import kotlinx.coroutines.flow.Flow

import live.bunch.model.RtcUserId
import live.bunch.video.participant.RemoteVideoParticipant

interface ParticipantCoordinator {
    /**
     * Nothing here fixes how participants are chosen or ordered.
     */
    val backendValidatedParticipantsInCurrentContext: Flow<List<RemoteVideoParticipant>>
    val duplicateRemoteIds: Flow<Set<RtcUserId>>
    val validRemoteParticipants: Flow<List<RemoteVideoParticipant>>
}
