package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType

/**
 * Emits true only when the action type is WAVE.
 */
class `AddFriendsModalFragment$onViewCreated$3$invoke$lambda$19$$inlined$map$1$2`<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as ActionType == ActionType.WAVE)
    }
}
