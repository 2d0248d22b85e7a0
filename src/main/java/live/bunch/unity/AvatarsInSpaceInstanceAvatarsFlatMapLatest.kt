package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.model.space.SpaceInstanceParticipant

/**
 * Maps the current participant list to a flow of avatars, restarting when a newer list arrives.
 */
class AvatarsInSpaceInstanceAvatarsFlatMapLatest(
    private val helper: SpaceCoordinatorHelper
) : FlowFlatMapLatest<List<SpaceInstanceParticipant>, Set<BridgeAvatarDataHolder>> {
    override suspend fun invoke(
        flowCollector: FlowCollector<Set<BridgeAvatarDataHolder>>,
        it: List<SpaceInstanceParticipant>
    ) {
        helper.avatarsForSpace(it).also {
                avatarsOfParticipants ->
            flowCollector.emitAll(avatarsOfParticipants)
        }
    }
}
