/*
 * Forwards each remote participant list published by the coordinator's videoController to the
 * collector, suspending until that flow completes or the caller is cancelled.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.space.Space
import live.bunch.video.participant.RemoteVideoParticipant

class RemoteParticipantsFlatMap(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) {

    suspend operator fun invoke(collector: FlowCollector<List<RemoteVideoParticipant>>, space: Space) = with(coordinator) {
        collector.emitAll(videoController.remoteParticipants)
    }

}
