/*
 * Views the upstream participant flow with empty lists removed: each collect runs upstream once
 * through NonEmptyParticipantsCollector, and completion and errors pass through unchanged.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.video.participant.RemoteVideoParticipant

class NonEmptyParticipantsFlow(
    private val upstream: Flow<List<RemoteVideoParticipant>>
) : Flow<List<RemoteVideoParticipant>> {

    override suspend fun collect(collector: FlowCollector<List<RemoteVideoParticipant>>) =
        upstream.collect(NonEmptyParticipantsCollector(collector))

}
