/*
 * For one space, emits into the given collector every participant list with avatars that the
 * coordinator's helper observes. It fits as a flatMap body that turns a space flow into
 * participant updates, and it suspends until the helper's flow ends.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.model.space.Space

class SpaceUnityUpdatesCoordinatorImplParticipantsInSpaceInstanceFlatMap(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) {
    suspend operator fun invoke(
        collector: FlowCollector<List<BridgeSpaceParticipantDataHolder>>,
        space: Space
    ) = collector.emitAll(
        coordinator.helper.observeParticipantsWithAvatars(space
        )
    )
}
