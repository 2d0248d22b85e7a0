/*
 * For each account id in the set, waits until that participant's blur status is UNBLURRED and
 * coordinator.waitForCameraEnabled has emitted, then passes on the id that waitForCameraEnabled
 * produced. combine emits only after both sources have emitted at least once. Ids reach the
 * collector in the order their signals arrive, not in set order.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus

class OnAppFirstBecameActiveFlatMapLatest(
    private val coordinator: SpacePartyParticipantsDiffingCoordinator,
) {
    suspend operator fun invoke(collector: FlowCollector<AccountId>, ids: Set<AccountId>) {
        // One flow per participant: its first unblurred signal, reduced to the account id.
        val participantVideoSignalFlows = ids
            .map { participantId ->
                combine(
                    coordinator.blockRepository.blurStatus(participantId),
                    coordinator.waitForCameraEnabled(participantId),
                ) { blurDevice, cameraEnabledId -> blurDevice to cameraEnabledId }
                    .filter { it.first == BlurStatus.UNBLURRED }
                    .take(1)
                    .map { it.second }
            }

        // emitAll returns only when every merged flow completes. take(1) ends a participant's flow
        // after its first match. With an empty set, the merged flow emits nothing.
        collector.emitAll(participantVideoSignalFlows.merge())
    }
}
