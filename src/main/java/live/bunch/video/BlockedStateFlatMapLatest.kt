/*
 * Given a collector and a space, builds one block-repository flow per participant and forwards the
 * combined arrays of account/flag pairs to the collector.
 */
package live.bunch.video

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.space.Space

// Combines the blocked state of every participant of the space into one array flow.
class BlockedStateFlatMapLatest(
    private val impl: VideoVolumeCoordinatorImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Array<Pair<AccountId, Boolean>>>,
        space: Space,
    ) {
        // The check it == true turns anything but true, including null, into false, so each pair
        // carries a plain Boolean. emitAll suspends for as long as the combined flow runs.
        collector.emitAll(
            combine(
                flows = space.spaceInstanceDetails.participants
                    .map { participant ->
                        impl.blockRepository.isAccountBlocked(participant.accountId)
                            .map { Pair(participant.accountId, it == true) }
                    }
            ) { it }
        )
    }
}
