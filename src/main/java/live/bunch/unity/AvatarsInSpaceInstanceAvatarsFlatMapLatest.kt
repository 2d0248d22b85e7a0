package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId

/**
 * Maps the current account id list to a flow of avatars, restarting when a newer list arrives.
 */
class AvatarsInSpaceInstanceAvatarsFlatMapLatest(
    private val helper: SpaceCoordinatorHelper
) : FlowFlatMapLatest<List<AccountId>, List<AvatarSpaceInstance>> {
    override suspend fun invoke(
        flowCollector: FlowCollector<List<AvatarSpaceInstance>>,
        it: List<AccountId>
    ) {
        helper.avatarsForSpace(it).also {
                avatarsOfParticipants ->
            flowCollector.emitAll(avatarsOfParticipants)
        }
    }
}
