/*
 * Turns a participant list into one flow of media statuses: each participant is mapped through the
 * coordinator's accountMediaStatus, and the combined lists are forwarded until that combined flow
 * completes.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.space.AccountMediaStatus
import live.bunch.video.participant.RemoteVideoParticipant

class MediaStatusFlatMap(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) {

    suspend operator fun invoke(
        collector: FlowCollector<List<AccountMediaStatus>>,
        participants: List<RemoteVideoParticipant>
    ) = with(coordinator) {
        collector.emitAll(AccountMediaStatusCombineFlow(participants.map(::accountMediaStatus).toTypedArray()))
    }

}
