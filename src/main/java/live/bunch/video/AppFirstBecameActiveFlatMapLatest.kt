/*
 * Given a collector and a space, builds one mute-repository state flow per participant and tags
 * each with that participant's account id. It then forwards the combined arrays to the collector.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import live.bunch.model.AccountId
import live.bunch.model.space.Space

// Combines the video/audio state of every participant of the space into one array flow.
class AppFirstBecameActiveFlatMapLatest(
    private val impl: VideoVolumeCoordinatorImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Array<Pair<AccountId, UserVideoAudioState>>>,
        space: Space,
    ) {
        // The array follows participant order, so each index matches a participant's position.
        // emitAll suspends while the combined flow runs, so this call stays busy with the space
        // until collection completes or is cancelled.
        collector.emitAll(
            AppFirstBecameActiveCombineFlow(
                flows = space.spaceInstanceDetails.participants
                    .map { participant ->
                        AppFirstBecameActiveMapFlow(
                            impl.muteRepository.userVideoAudioState(participant.accountId),
                            participant,
                        )
                    }.toList<Flow<Pair<AccountId, UserVideoAudioState>>>().toTypedArray()
            )
        )
    }
}
