/*
 * Maps each participant-list update to the participant whose current id equals the given RTC id,
 * emitting null when none matches.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.RtcUserId
import live.bunch.video.participant.RemoteVideoParticipant

class WaitForCameraEnabledParticipantMatchFlow(
    private val upstream: Flow<List<RemoteVideoParticipant>>,
    private val accountVideoId: RtcUserId,
) : Flow<RemoteVideoParticipant?> {

    /**
     * Every list update is matched again, so a participant who leaves the list yields null.
     */
    override suspend fun collect(collector: FlowCollector<RemoteVideoParticipant?>) {
        upstream.collect(
            WaitForCameraEnabledParticipantMatchCollector(collector, accountVideoId)
        )
    }
}
