/*
 * Turns a set of account ids into one stream. Each id's blur status is watched until it first
 * reads blurred, and then the coordinator's camera-enabled flow for that id is forwarded to the
 * caller.
 */
package live.bunch.managers.space

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus

class BlurredParticipantsFlatMapLatest(
    private val coordinator: SpacePartyParticipantsDiffingCoordinator
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun FlowCollector<AccountId>.emitBlurredParticipants(
        ids: Set<AccountId>
    ) {
        val list = ids.map { id ->
            with(coordinator) {
                blockRepository
                    .blurStatus(id)
                    .filter { it == BlurStatus.BLURRED } // Wait only for blurred participants
                    .take(1)
                    .transformLatest {
                        emitAll(waitForCameraEnabled(id)) // delay unblurring until their camera is enabled
                    }
            }
        }
        // Merging lets every id wait at the same time; an empty set emits nothing.
        emitAll(list.merge())
    }
}
