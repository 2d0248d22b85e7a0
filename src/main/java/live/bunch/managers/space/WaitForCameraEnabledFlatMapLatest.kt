/*
 * For an RTC user id, forwards the matching remote video participant, or null, from each update of
 * the coordinator's participant list into the caller's collector.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import live.bunch.model.RtcUserId
import live.bunch.video.participant.RemoteVideoParticipant

class WaitForCameraEnabledFlatMapLatest(
    private val coordinator: SpacePartyParticipantsDiffingCoordinator,
) {

    suspend operator fun invoke(
        collector: FlowCollector<RemoteVideoParticipant?>,
        id: RtcUserId,
    ) {
        val remoteParticipants = coordinator.videoController.remoteParticipants
        // emitAll suspends for as long as the participant list keeps emitting.
        collector.emitAll(
            WaitForCameraEnabledParticipantMatchFlow(remoteParticipants, id)
        )
    }
}
