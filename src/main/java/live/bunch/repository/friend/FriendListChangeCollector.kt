package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.repository.FriendListListener
import live.bunch.repository.utils.CurrentAndPreviousTuple

/**
 * [FlowCollector] is responsible for detecting differences in the
 * friend list, to be able to propagate them to the listeners.
 */
internal class FriendListChangeCollector<T>(
    private val repository: FriendsRepositoryImpl
) : FlowCollector<CurrentAndPreviousTuple<Map<AccountId, FriendDetails>>> {
    /**
     * Only key sets are compared, so a friend whose details change but stays present appears in
     * neither set.
     */
    override suspend fun emit(value: CurrentAndPreviousTuple<Map<AccountId, FriendDetails>>) {
        val previousIds = value.previous.keys
        val currentIds = value.current.keys
        // Example: previous {A, B}, current {B, C} gives added {C} and removed {A}.
        val added = currentIds - previousIds
        val removed = previousIds - currentIds
        // Listeners are read from the current snapshot at each emission and called in order, even
        // when both sets are empty.
        repository.friendListListeners.value.forEach { listener: FriendListListener ->
            listener.onFriendListChanged(added, removed)
        }
    }
}
