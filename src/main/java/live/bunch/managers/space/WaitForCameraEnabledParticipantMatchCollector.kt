package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import live.bunch.model.RtcUserId
import live.bunch.video.participant.RemoteVideoParticipant

class WaitForCameraEnabledParticipantMatchCollector<T>(
    private val collector: FlowCollector<T>,
    private val accountVideoId: RtcUserId,
) : FlowCollector<List<RemoteVideoParticipant>> {

    // Emits the first participant whose current id matches, or null when none does.
    override suspend fun emit(value: List<RemoteVideoParticipant>) {
        // first() suspends until each participant's id flow emits, so a silent id stalls this
        // list.
        collector.emit(
            value.find { it.id.first() == accountVideoId } as T
        )
    }
}
