/*
 * Passes participant lists on only when they are non-empty; empty lists are dropped, so the
 * wrapped collector never receives one.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.video.participant.RemoteVideoParticipant

class NonEmptyParticipantsCollector(
    private val collector: FlowCollector<List<RemoteVideoParticipant>>,
) : FlowCollector<List<RemoteVideoParticipant>> {

    override suspend fun emit(value: List<RemoteVideoParticipant>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }

}
