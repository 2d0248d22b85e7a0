package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.space.Space

class SpaceUnityUpdatesCoordinatorImplParticipantsInSpaceInstanceFlatMap(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) {
    /**
     * Emits every value from the participants-with-avatars flow for this space, and suspends until
     * that flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        space: Space
    ) = collector.emitAll(
        coordinator.helper.observeParticipantsWithAvatars(space
        )
    )
}
