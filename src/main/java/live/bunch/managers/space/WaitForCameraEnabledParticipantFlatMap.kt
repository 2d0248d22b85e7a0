/*
 * Reduces a remote participant's two video flags to one Boolean stream that is true only while
 * video is both enabled and being sent.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

import live.bunch.video.participant.RemoteVideoParticipant

class WaitForCameraEnabledParticipantFlatMap {

    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        participant: RemoteVideoParticipant,
    ) {
        // combine waits for a first value from both flags, then emits again whenever either one
        // changes.
        collector.emitAll(
            combine(
                participant.isVideoEnabled,
                participant.isSendingVideo,
            ) { isVideoEnabled, isSendingVideo ->
                isVideoEnabled && isSendingVideo
            }
        )
    }
}
